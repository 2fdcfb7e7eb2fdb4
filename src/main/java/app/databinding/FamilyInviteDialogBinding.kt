/*
 * Binds a family-invite dialog layout to an InviteViewModel and a UserCenterViewModel: their
 * LiveData values go into the views, and clicks and text edits go back to the view model. A new
 * variable, a LiveData change reported through onFieldChange, or invalidateAll sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Each LiveData is re-registered in a
 * numbered slot (0 input text, 1 input selected, 2 profile strings, 3 confirm enabled), and its
 * changes come back through onFieldChange with that slot number.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.android.isValidEmail
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.ToastUtils
import callback.ClickListener
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithDialog
import app.dialog.InviteRequest
import app.dialog.InviteViewModel
import app.dialog.LoadRequestConfigurer
import model.AccountStrings

class FamilyInviteDialogBinding : ButtonBarBinding, ClickListener.ClickHandler {

    /**
     * Pending-change bits. The field starts with all bits set, and the constructor narrows it to
     * 0x40 through invalidateAll. The bits are 0x1 input text, 0x2 input selected, 0x4 profile
     * strings, 0x8 confirm enabled, 0x10 viewModel set, 0x20 userCenterViewModel set and 0x40 full
     * rebind.
     */
    private var dirtyFlags: Long = -1

    /**
     * Both listeners call back into onClick with the id they are built with: 1 for cancel, 2 for
     * confirm.
     */
    val cancelClickListener: ClickListener
    val confirmClickListener: ClickListener

    val viewModel: InviteViewModel?
        get() = mViewModel
    private var mViewModel: InviteViewModel? = null

    val userCenterViewModel: UserCenterViewModel?
        get() = mUserCenterViewModel
    private var mUserCenterViewModel: UserCenterViewModel? = null

    /**
     * The view is scanned for 7 tagged views, and the order of the resulting array decides which
     * view fills which field in the private constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)) {
    }

    /**
     * os[0] is the root layout, and the other slots fill the ButtonBarBinding view fields in the
     * order the superclass constructor takes them. invalidateAll runs last, so the first
     * executeBindings applies every binding.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : super(bindingComponent, root, os[5] as Button, os[6] as Button, os[3] as EditText, os[2] as TextView, os[4] as TextView, os[1] as TextView) {
        cancelButton.tag = null
        confirmButton.tag = null
        inviteInput.tag = null
        (os[0] as ConstraintLayout).tag = null
        contentText.tag = null
        noTimesText.tag = null
        titleText.tag = null
        setRootTag(root)
        // listeners
        cancelClickListener = ClickListener(this, 1)
        confirmClickListener = ClickListener(this, 2)
        invalidateAll()
    }
    /**
     * Both branches do nothing while viewModel has not been set.
     */
    override fun onClick(index: Int) {
        when (index) {
            1 -> {

                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.dismissAllowingStateLoss()
                }
            }
            2 -> {

                val viewModel = viewModel
                if (viewModel != null) {
                    var email: String? = viewModel.inputText.value
                    // Input that fails isValidEmail becomes null, so the confirm click then does
                    // nothing at all and shows no toast.
                    if (email != null && !email.isValidEmail()) email = null
                    if (email != null) {
                        val userCenterVM = UserCenterViewModel.instance
                        // The email is compared with the signed-in user's email from the shared
                        // UserCenterViewModel instance, not from the bound userCenterViewModel
                        // variable. Entering your own email only shows a toast and sends no
                        // request.
                        if (email == userCenterVM.user.value.email) {
                            ToastUtils.showToast(0, userCenterVM.profileData.value.familyToastCanNotInviteSelf)
                        } else {
                            // The request carries the email and null as its second argument, and
                            // LoadRequestConfigurer is given the view model.
                            viewModel.launchRequestWithDialog(
                                InviteRequest(email,null),
                                listenerBuilder = LoadRequestConfigurer(viewModel)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Write-back half of the two-way text binding: each edit in inviteInput stores the whole
     * string in viewModel.inputText. That sets bit 0x1, and the next pass sets the same text back,
     * which TextViewBindingAdapter.setText skips when nothing changed.
     */
    val textChangeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val inputTextString = TextViewBindingAdapter.getTextString(inviteInput)
            val viewModel = viewModel
            if (viewModel != null) {
                viewModel.inputText.value = (inputTextString)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the bits under the lock keeps any change flagged during this pass
        // set for the next pass, so none is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelInputTextGetValue: String? = null
        val viewModelInputSelectedValue: Boolean
        val viewModelInputSelectedValueSafe: Boolean
        val viewModelConfirmEnabledValue: Boolean
        var viewModelInputSelectedValue1 = 0.0f

        val viewModel = viewModel
        val userCenterViewModel = userCenterViewModel

        val viewModelConfirmEnabled: LiveData<Boolean>?
        val userCenterViewModelProfileData: NonNullLiveData<AccountStrings>?
        if (dirtyFlags and 0x5bL != 0L) {
            if (dirtyFlags and 0x51L != 0L) {
                val viewModelInputText = viewModel?.inputText
                // Re-registering slot 0 moves the observer to the current viewModel's LiveData, or
                // drops it when viewModel is null.
                updateLiveDataRegistration(0, viewModelInputText)
                viewModelInputTextGetValue = viewModelInputText?.value
            }
            if (dirtyFlags and 0x52L != 0L) {
                val viewModelInputSelected = viewModel?.inputSelected
                updateLiveDataRegistration(1, viewModelInputSelected)
                // A null viewModel or a null value counts as not selected.
                viewModelInputSelectedValue = viewModelInputSelected?.value ?: false

                viewModelInputSelectedValueSafe = viewModelInputSelectedValue
            } else {
                viewModelInputSelectedValueSafe = false
            }
            if (dirtyFlags and 0x58L != 0L) {
                // read viewModel.confirmEnabled?.value
                viewModelConfirmEnabled = viewModel?.confirmEnabled
                updateLiveDataRegistration(3,viewModelConfirmEnabled)
                viewModelConfirmEnabledValue = viewModelConfirmEnabled?.value ?: false

                if ((dirtyFlags and 0x58L) != 0L) {
                    if (viewModelConfirmEnabledValue) {
                        dirtyFlags = dirtyFlags or 0x100
                    } else {
                        dirtyFlags = dirtyFlags or 0x80
                    }
                }
                // The confirm button is fully opaque when enabled and half transparent when
                // disabled.
                if (viewModelConfirmEnabledValue) {
                    viewModelInputSelectedValue1 = 1.0f
                } else {

                    viewModelInputSelectedValue1 = 0.5f

                }
            } else {
                viewModelConfirmEnabledValue = false
            }
        } else {
            viewModelConfirmEnabledValue = false
            viewModelInputSelectedValueSafe = false
        }
        var familyDialogInviteHint: String? = null
        var familyDialogInviteContent: String? = null
        var familyDialogInviteNoTimes: String? = null
        var familyDialogInviteTitle: String? = null

        var userCenterViewModelProfileDataCConfirm: String? = null
        var userCenterViewModelProfileDataCCancel: String? = null

        // 0x64 covers a profile change (0x4), a new userCenterViewModel (0x20) and a full rebind.
        // A null profile value leaves all six texts null, so the views below are cleared.
        if (dirtyFlags and 0x64L != 0L) {

            userCenterViewModelProfileData = userCenterViewModel?.profileData
            updateLiveDataRegistration(2,userCenterViewModelProfileData)
            val userCenterViewModelProfileDataValue = userCenterViewModelProfileData?.value

            if (userCenterViewModelProfileDataValue != null) {
                familyDialogInviteContent = userCenterViewModelProfileDataValue.familyDialogInviteContent
                familyDialogInviteTitle = userCenterViewModelProfileDataValue.familyDialogInviteTitle
                userCenterViewModelProfileDataCCancel = userCenterViewModelProfileDataValue.cCancel
                userCenterViewModelProfileDataCConfirm = userCenterViewModelProfileDataValue.cConfirm
                familyDialogInviteNoTimes = userCenterViewModelProfileDataValue.familyDialogInviteNoTimes

                familyDialogInviteHint = userCenterViewModelProfileDataValue.familyDialogInviteHint
            }
        }
        if (dirtyFlags and 0x64L != 0L) {

            TextViewBindingAdapter.setText(cancelButton, userCenterViewModelProfileDataCCancel)
            TextViewBindingAdapter.setText(confirmButton, userCenterViewModelProfileDataCConfirm)
            inviteInput.hint = familyDialogInviteHint
            TextViewBindingAdapter.setText(contentText, familyDialogInviteContent)
            TextViewBindingAdapter.setText(noTimesText, familyDialogInviteNoTimes)
            TextViewBindingAdapter.setText(titleText, familyDialogInviteTitle)
        }
        // The listeners and the text watcher are attached only on a full rebind, because they
        // never change after construction.
        if (dirtyFlags and 0x40L != 0L) {

            BindingAdapters.setClickListener(cancelButton, 0, cancelClickListener)
            BindingAdapters.setClickListener(confirmButton, 0, confirmClickListener)
            TextViewBindingAdapter.setTextWatcher(inviteInput, null, null, null, textChangeListener)
        }
        if (dirtyFlags and 0x58L != 0L) {

            BindingAdapters.setEnabled(confirmButton, viewModelConfirmEnabledValue)
            // The alpha is applied only on SDK 11 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                confirmButton.alpha = viewModelInputSelectedValue1
            }
        }
        if (dirtyFlags and 0x52L != 0L) {

            // One selected flag both marks the input as selected and controls the visibility of
            // noTimesText.
            BindingAdapters.setSelected(inviteInput, viewModelInputSelectedValueSafe)
            BindingAdapters.setVisible(noTimesText, viewModelInputSelectedValueSafe)
        }
        if (dirtyFlags and 0x51L != 0L) {

            // Runs when the text, the viewModel or a full rebind is pending. A null viewModel sets
            // the field to null text.
            TextViewBindingAdapter.setText(inviteInput, viewModelInputTextGetValue)
        }
    }
    /**
     * True while any dirty bit is set, including the all-ones starting value before the
     * constructor calls invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * The flags are replaced, not ORed, so all other pending bits are dropped. This is enough
     * because 0x40 alone matches every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls in executeBindings, and the cast
     * depends on that pairing. An unknown slot returns false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelInputText(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelInputSelected(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            2 -> {
                return onChangeUserCenterViewModelProfileData(`object` as NonNullLiveData<AccountStrings>?, fieldId)
            }
            3 -> {
                return onChangeViewModelConfirmEnabled(`object` as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }
    // fieldId 0 means all properties changed
    private fun onChangeViewModelInputText(viewModelInputText: MutableLiveData<String>?, fieldId: Int): Boolean {
        // Any other fieldId returns false, so no rebind is requested. The three handlers below
        // follow the same pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelInputSelected(viewModelInputSelected: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeUserCenterViewModelProfileData(userCenterViewModelProfileData: NonNullLiveData<AccountStrings>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelConfirmEnabled(viewModelConfirmEnabled: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    // variable id 17 is viewModel, 16 is userCenterViewModel
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // The matching bit (0x10 or 0x20) makes the next pass re-read and re-register every
        // LiveData of the new object. Any other variable id returns false, which tells the caller
        // the variable was not used.
        var variableSet = true
        if (17 == variableId) {
            mViewModel = variable as InviteViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        }
        else if (16 == variableId) {
            mUserCenterViewModel = variable as UserCenterViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
}
