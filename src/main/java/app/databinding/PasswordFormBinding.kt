/*
 * Binds a password-setting form to three model variables, keeping four EditTexts, several labels
 * and three click targets in step with LiveData values. Each observed LiveData and each variable
 * owns one bit in dirtyFlags. onFieldChange and setVariable set bits and request a rebind.
 * executeBindings then snapshots and clears the bits, reads only the values whose bits are set,
 * and writes them to the views. Four InverseBindingListeners carry typed text back into
 * verifyCodeViewModel, so inputs and model form a two-way loop, and clicks return through onClick,
 * which acts on setAccountModel.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.ToastUtils
import app.binding3.TouchListeners
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLifecycle
import app.dialog.EmailCodeDialog
import app.home.VerifyCodeViewModel
import callback.ClickListener
import app.payment.GetCodeClickHandler
import app.payment.LaunchRefreshLambda
import app.payment.SubmitFormJob
import com.b.R
import model.AccountStrings
import model.SetAccountModel
import databinding.PasswordFormBindingBase

/**
 * The base class receives views in argument order, so the position of each cast, not the slot
 * number alone, decides which base field a view becomes.
 */
class PasswordFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) :
    PasswordFormBindingBase(
        bindingComponent,
        root_,
        bindings[8] as EditText,
        bindings[4] as EditText,
        bindings[5] as EditText,
        bindings[6] as EditText,
        bindings[7] as TextView,
        bindings[3] as TextView,
        bindings[2] as TextView
    ),
    ClickListener.ClickHandler {

    /**
     * mapBindings fills a 12-slot array from the view tree, using VIEW_ID_MAP for views found by
     * id rather than by binding tag.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_ID_MAP)
    )

    /**
     * Write-back for codeInput: each text change stores the current string in codeError, and
     * nothing happens while verifyCodeViewModel is null. The next three watchers do the same for
     * phoneInput to errorMessage, passwordInput to hintRight and confirmInput to hintError.
     */
    val firstWatcher = InverseBindingListener {
        val docUriValue = TextViewBindingAdapter.getTextString(codeInput)
        verifyCodeViewModel?.codeError?.value = docUriValue
    }
    val secondWatcher = InverseBindingListener {
        val docUriValue = TextViewBindingAdapter.getTextString(phoneInput)
        verifyCodeViewModel?.errorMessage?.value = docUriValue
    }
    val thirdWatcher = InverseBindingListener {
        val docUriValue = TextViewBindingAdapter.getTextString(passwordInput)
        verifyCodeViewModel?.hintRight?.value = docUriValue
    }
    val fourthWatcher = InverseBindingListener {
        val docUriValue = TextViewBindingAdapter.getTextString(confirmInput)
        verifyCodeViewModel?.hintError?.value = docUriValue
    }

    // Bit set of bindings that still have to be refreshed.
    var dirtyFlags: Long = -1
    val clTitle: ConstraintLayout
    val imagePlaceholder: ImageView
    val headerText: TextView
    val actionText: TextView
    /**
     * Each listener forwards to onClick with its fixed id 1, 2 or 3, so the id, not the listener
     * object, selects the action.
     */
    val firstClickListener: ClickListener
    val secondClickListener: ClickListener
    val thirdClickListener: ClickListener

    /**
     * Tags are cleared once mapBindings has used them to locate the views. invalidateAll must stay
     * last, after the click listeners exist, because the first executeBindings pass attaches them.
     */
    init {
        this.codeInput.tag = null
        this.phoneInput.tag = null
        this.passwordInput.tag = null
        this.confirmInput.tag = null
        clTitle = bindings[0] as ConstraintLayout
        clTitle.tag = null
        imagePlaceholder = bindings[1] as ImageView
        imagePlaceholder.tag = null
        headerText = bindings[10] as TextView
        headerText.tag = null
        actionText = bindings[9] as TextView
        actionText.tag = null
        this.lengthText.tag = null
        this.completeButton.tag = null
        this.accountText.tag = null
        setRootTag(root_)
        firstClickListener = ClickListener(this, CLICK_METHOD1)
        secondClickListener = ClickListener(this, CLICK_METHOD2)
        thirdClickListener = ClickListener(this, CLICK_METHOD3)

        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so a change reported while the views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val docUri = verifyCodeViewModel
        val userCenterViewModel = userCenterViewModel
        var isVistitide = false
        var isVisible = false
        var resendhead = false
        var buttonStatus = false
        // Bit 0x1000 is set only by invalidateAll, so watchers and listeners are attached on the
        // first pass and after full invalidation, not on every value change.
        val touchListener = 0x1000L and dirtyFlags
        val liveData: View.OnTouchListener? = if (touchListener != 0L) TouchListeners.touchListener else null

        // Each mask joins the full-refresh bit 0x1000, the owning variable bit (0x200 for
        // verifyCodeViewModel) and the LiveData's own bit; 0x1201 matches when hintRight (bit 0x1)
        // changes. updateLiveDataRegistration moves observer slot 0 to the current LiveData, so
        // replacing the view model stops updates from the old one.
        val hintRightValue = if (dirtyFlags and 0x1201L != 0L) {
            docUri?.hintRight.apply { updateLiveDataRegistration(0, this) }?.value
        } else {
            null
        }

        val error2Value: String? = if (dirtyFlags and 0x1204L != 0L) {
            docUri?.errorMessage.apply { updateLiveDataRegistration(2, this) }?.value
        } else {
            null
        }

        dirtyFlags.let {
            if ((it and 0x1208L) != 0L) {
                // safeUnbox turns a null count into 0. With 30 seconds left, headerText shows and
                // actionText hides; at 0, or with no view model, headerText hides and actionText
                // shows.
                docUri?.resendSecondsLeft.apply { updateLiveDataRegistration(3, this) }?.value.let {
                    val safeUnboxed = ViewDataBinding.safeUnbox(it)
                    isVisible = safeUnboxed > 0
                    resendhead = safeUnboxed == 0
                }
            }
        }

        dirtyFlags.let {
            if ((it and 0x1210L) != 0L) {
                docUri?.canSubmit.apply { updateLiveDataRegistration(4, this) }?.value.let {
                    buttonStatus = ViewDataBinding.safeUnbox(it)
                }
            }
        }

        val rightTextValue = if (dirtyFlags and 0x1220L != 0L) {
            docUri?.hintError.apply { updateLiveDataRegistration(5, this) }?.value
        } else {
            null
        }

        val errorTextValue: String? = if (dirtyFlags and 0x1240L != 0L) {
            docUri?.codeError.apply { updateLiveDataRegistration(6, this) }?.value
        } else {
            null
        }

        if (dirtyFlags and 0x1280L != 0L) {
            docUri?.phoneTextOutput.apply { updateLiveDataRegistration(7, this) }?.value.let {
                isVistitide = ViewDataBinding.safeUnbox(it)
            }
        }

        val actionenableValue = if (dirtyFlags and 0x1300L != 0L) {
            docUri?.resendLabel.apply { updateLiveDataRegistration(8, this) }?.value
        } else {
            null
        }

        // Keyed on 0x800 (userCenterViewModel) and 0x2 (profileData). When the test fails the
        // LiveData is null and every string below is null, but those strings are applied only
        // under the same mask.
        val fieldGetCodeLiveData = if (dirtyFlags and 0x1802L != 0L) {
            userCenterViewModel?.profileData.apply { updateLiveDataRegistration(1, this) }
        } else {
            null
        }

        val userCenterAccountData: AccountStrings? = fieldGetCodeLiveData?.value

        val userCenterField: String? = userCenterAccountData?.account_get
        val suiteValue: String? = userCenterAccountData?.account_complete
        val oldPasswordepidemicValue: String? = userCenterAccountData?.account_confirm_new_password
        val deviceTypeValue: String? = userCenterAccountData?.account_verification_code
        val positionValue: String? = userCenterAccountData?.account
        val newPasswordepidemicValue: String? = userCenterAccountData?.account_create_new_password
        val phoneNumberValue: String? = userCenterAccountData?.account_password_length

        if (dirtyFlags and 0x1802L != 0L) {
            codeInput.hint = deviceTypeValue
            // phoneInput's hint and accountText both take the account string.
            phoneInput.hint = positionValue
            passwordInput.hint = newPasswordepidemicValue
            confirmInput.hint = oldPasswordepidemicValue
            TextViewBindingAdapter.setText(actionText, userCenterField)
            TextViewBindingAdapter.setText(lengthText, phoneNumberValue)
            TextViewBindingAdapter.setText(completeButton, suiteValue)
            TextViewBindingAdapter.setText(accountText, positionValue)
        }

        if (dirtyFlags and 0x1240L != 0L) {
            // The data binding setText returns early when the view already shows the same text,
            // which keeps a write-back from the watcher from bouncing back into the EditText
            // again.
            TextViewBindingAdapter.setText(codeInput, errorTextValue)
        }
        if (touchListener != 0L) {
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, firstWatcher)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, secondWatcher)
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, thirdWatcher)
            TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, null, fourthWatcher)
            clTitle.setOnTouchListener(liveData)
            // imagePlaceholder sends id 1, actionText id 3 and completeButton id 2 to onClick.
            BindingAdapters.setClickListener(imagePlaceholder, 0, firstClickListener)
            BindingAdapters.setClickListener(actionText, 0, thirdClickListener)
            BindingAdapters.setClickListener(completeButton, 0, secondClickListener)
        }
        if (dirtyFlags and 0x1204L != 0L) {
            TextViewBindingAdapter.setText(phoneInput, error2Value)
        }
        if (dirtyFlags and 0x1201L != 0L) {
            TextViewBindingAdapter.setText(passwordInput, hintRightValue)
        }
        if (dirtyFlags and 0x1220L != 0L) {
            TextViewBindingAdapter.setText(confirmInput, rightTextValue)
        }
        // Both visibilities come from the same count, so exactly one of headerText and actionText
        // shows after this pass.
        if (dirtyFlags and 0x1208L != 0L) {
            BindingAdapters.setVisible(headerText, isVisible)
            BindingAdapters.setVisible(actionText, resendhead)
        }
        if (dirtyFlags and 0x1300L != 0L) {
            TextViewBindingAdapter.setText(headerText, actionenableValue)
        }
        if (dirtyFlags and 0x1280L != 0L) {
            BindingAdapters.setEnabled(actionText, isVistitide)
        }
        if (dirtyFlags and 0x1210L != 0L) {
            BindingAdapters.setEnabled(completeButton, buttonStatus)
        }
    }

    /**
     * Setting only 0x1000 is enough: every mask in executeBindings includes it, so the next pass
     * refreshes every view and re-registers every LiveData.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * Any set bit, including variable bits not yet bound, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Maps the observer slot used in updateLiveDataRegistration to that LiveData's bit, slot n
     * giving 1 shl n; slot 3 (resendSecondsLeft) gives 0x8. Unknown slots return false.
     */
    override fun onFieldChange(field: Int, liveData: Any?, bindingUpcode: Int): Boolean {
        return when (field) {
            0 -> {
                onLiveDataChanged(liveData as MutableLiveData<*>?, bindingUpcode, 0x1L)
            }
            1 -> {
                onLiveDataChanged(liveData as NonNullLiveData<*>?, bindingUpcode, 0x2L)
            }
            2 -> {
                onLiveDataChanged(liveData as MutableLiveData<*>?, bindingUpcode, 0x4L)
            }
            3 -> {
                onLiveDataChanged(liveData as MutableLiveData<*>?, bindingUpcode, 0x8L)
            }
            4 -> {
                onLiveDataChanged(liveData as MediatorLiveData<*>?, bindingUpcode, 0x10L)
            }
            5 -> {
                onLiveDataChanged(liveData as MutableLiveData<*>?, bindingUpcode, 0x20L)
            }
            6 -> {
                onLiveDataChanged(liveData as MutableLiveData<*>?, bindingUpcode, 0x40L)
            }
            7 -> {
                onLiveDataChanged(liveData as LiveData<*>?, bindingUpcode, 0x80L)
            }
            8 -> {
                onLiveDataChanged(liveData as LiveData<*>?, bindingUpcode, 0x100L)
            }
            else -> {
                false
            }
        }
    }

    // Marks the binding dirty when an observed LiveData reports a value change.
    private fun onLiveDataChanged(liveData: LiveData<*>?, bindingUpcode: Int, flag: Long): Boolean {
        // Only bindingUpcode 0 counts as a value change; any other code is ignored and reported as
        // not handled.
        if (bindingUpcode != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    /**
     * Ids 44, 17 and 16 select verifyCodeViewModel, setAccountModel and userCenterViewModel. Each
     * stores the value, sets its bit (0x200, 0x400, 0x800), notifies observers of that property
     * and schedules a rebind. A null view model makes the dependent views receive null text or
     * false/0 defaults on the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            44 -> {
                this.verifyCodeViewModel = variable as VerifyCodeViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                notifyPropertyChanged(44)
                super.requestRebind()
            }
            17 -> {
                this.setAccountModel = variable as SetAccountModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                notifyPropertyChanged(17)
                super.requestRebind()
            }
            16 -> {
                this.userCenterViewModel = variable as UserCenterViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                notifyPropertyChanged(16)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun onClick(i: Int) {
        var activity: SetAccountModel?
        when (i) {
            1 -> {
                // With setAccountModel null every click does nothing.
                activity = setAccountModel
                if (activity != null) {
                    activity.finish()
                }
            }
            2 -> {
                activity = setAccountModel
                if (activity != null) {
                    // Compares hintRight and hintError on the model's own viewModel. When they
                    // differ, a toast shows the profile's mismatch string and no request starts;
                    // equal values, both null included, go on to submit.
                    if (activity.viewModel.hintRight.value != activity.viewModel.hintError.value) {
                        ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.account_new_password_differ)
                    } else {
                        activity.showLoading()
                        // The request is launched only after the loading is shown.
                        activity.launchRequestWithLifecycle(SubmitFormJob(activity), LaunchRefreshLambda(activity))
                    }
                }
            }
            3 -> {
                activity = setAccountModel
                if (activity != null) {
                    // Id 3 comes from actionText, which shows only when the resend count is 0 and
                    // is enabled only while phoneTextOutput is true.
                    EmailCodeDialog(GetCodeClickHandler(activity)).show(activity)
                }
            }
        }
    }

    companion object {
        private const val CLICK_METHOD1 = 1
        private const val CLICK_METHOD2 = 2
        private const val CLICK_METHOD3 = 3
        /**
         * Lists views found by id instead of by binding tag; the clTitle id takes slot 11 of the
         * 12 mapped slots.
         */
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray().apply {
            put(R.id.clTitle, 11)
        }
    }
}
