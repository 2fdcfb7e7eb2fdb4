/*
 * Binds a change-password screen with three password EditTexts, their labels and hints, a back
 * image and a submit view. The label and hint strings come from a UserCenterViewModel's
 * profileData, the field contents and submit state come from a VerifyCodeViewModel presenter, and
 * the UpdatePasswordModel in data is used only when a view is clicked. setVariable, invalidateAll
 * and the LiveData callbacks routed through onFieldChange record changes as bits in dirtyFlags.
 * executeBindings later applies only the sections whose bits are set. Typing flows back through
 * three InverseBindingListeners into the presenter's LiveData, and those updates return through
 * onFieldChange to refresh the fields.
 */
package app.databinding

import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.ToastUtils
import app.binding3.TouchListeners
import callback.ClickListener
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithDialog
import app.home.VerifyCodeViewModel
import app.payment.SetResultLambda
import app.payment.SubmitDetailsJob
import com.b.R
import model.UpdatePasswordModel

/**
 * Receives the views found by mapBindings in list; slots 10, 3 and 2 go to the superclass, and the
 * rest are claimed in the init block. It also implements ClickHandler so that its two
 * ClickListener instances can call back into onClick with their ids.
 */
class ChangePasswordBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    list: Array<Any?>
) : ItemDetailBinding2(
    bindingComponent, root, list[10] as TextView, list[3] as TextView,
    list[2] as TextView
), ClickListener.ClickHandler {
    /**
     * Scans root into 15 slots, 0 to 14. Tagged views fill their binding indices, and the views in
     * sViewsWithIds fill slots 11 to 14 by resource id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    /**
     * Bits: 1 hintRight, 2 profileData, 4 hint, 8 hintError, 16 submitEnabled, 32 presenter, 64
     * data, 128 viewModel, 256 full rebind. It starts at -1 so every bit is set until
     * invalidateAll replaces it with 256 in init.
     */
    var dirtyFlags = -1L
    val backClick: ClickListener
    val backImage: ImageView
    val confirmLabel: TextView
    val confirmPasswordEdit: EditText
    val newLabel: TextView
    val newPasswordEdit: EditText
    val oldPasswordEdit: EditText
    val rootLayout: ConstraintLayout
    val submitClick: ClickListener
    val titleView: TextView
    /**
     * Two-way listeners attached in executeBindings; each copies one EditText's text into the
     * matching presenter LiveData.
     */
    val newPasswordListener: InverseBindingListener
    val oldPasswordListener: InverseBindingListener
    val confirmPasswordListener: InverseBindingListener


    /**
     * Applies pending changes. It reads each LiveData only when its bit, the presenter bit 32 or
     * the full bit 256 is set. It then writes only the views tied to those bits.
     */
    override fun executeBindings() {
        var j: Long
        // It snapshots and clears the flags under the lock, so any change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val verifyCodeViewModel = presenter
        val userCenterViewModel = viewModel
        var onTouchListener: View.OnTouchListener? = null
        // 317 is 256+32+16+8+4+1, so any presenter-related bit enters this block. Each inner mask
        // adds 256+32 to one LiveData bit, for example 289 = 256+32+1 for hintRight.
        val j2 = j and 317
        var newPassword: String? = null
        var oldPassword: String? = null
        var confirmPassword: String? = null
        var submitEnabled = false
        if (j2 != 0L) {
            if ((j and 289) != 0L) {
                val hintRight = verifyCodeViewModel?.hintRight
                // Registering under local id 0 makes later hintRight changes come back through
                // onFieldChange with i = 0. A null LiveData drops the old registration.
                updateLiveDataRegistration(0, hintRight)
                newPassword = hintRight?.value
            }
            if ((j and 292) != 0L) {
                val hint = verifyCodeViewModel?.hint
                updateLiveDataRegistration(2, hint)
                oldPassword = hint?.value
            }
            if ((j and 296) != 0L) {
                val hintError = verifyCodeViewModel?.hintError
                updateLiveDataRegistration(3, hintError)
                confirmPassword = hintError?.value
            }
            if ((j and 304) != 0L) {
                val enabledData = verifyCodeViewModel?.submitEnabled
                updateLiveDataRegistration(4, enabledData)
                // A missing presenter or a null value unboxes to false, which leaves the submit
                // view disabled.
                submitEnabled = ViewDataBinding.safeUnbox(enabledData?.value)
            }
        }
        // 386 is 256+128+2: a full rebind, a new viewModel, or a profileData change.
        val dirtyFlags2 = j and 386

        var str2:String?=null
        var str3:String?=null
        var str4:String?=null
        var str5:String?=null
        var str6:String?=null
        var str7:String?=null
        var str8:String?=null
        var str9:String?=null
        var str10:String?=null

        if (dirtyFlags2 != 0L) {
            val accountObserver = userCenterViewModel?.profileData
            updateLiveDataRegistration(1, accountObserver)
            val accountResult = accountObserver?.value
            // When the profile value is null, all nine strings stay null, so the labels and hints
            // below are cleared rather than left stale.
            if (accountResult != null) {
                str2 = accountResult.account_create_new_password
                str3 = accountResult.account_current
                str4 = accountResult.account_new
                str5 = accountResult.account_old_password
                str6 = accountResult.c_confirm
                str7 = accountResult.account_confirm_new_password
                str8 = accountResult.account_change_password
                str9 = accountResult.account_password_length
                str10 = accountResult.account_retype_new
            }
        }
        // Only invalidateAll sets 256, so the touch listener, the click listeners and the text
        // watchers are attached on the first pass and on explicit full rebinds only.
        if (j and 256.toLong() != 0L) {
            onTouchListener = TouchListeners.touchListener
            rootLayout.setOnTouchListener(onTouchListener)
            BindingAdapters.setClickListener(backImage, 0, backClick)
            // Only the after-change slot is used. Each edit calls oldPasswordListener, which
            // pushes the text into presenter.hint.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                oldPasswordEdit,
                null,
                null,
                null,
                oldPasswordListener
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                newPasswordEdit,
                null,
                null,
                null,
                newPasswordListener
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                confirmPasswordEdit,
                null,
                null,
                null,
                confirmPasswordListener
            )
            BindingAdapters.setClickListener(subtitleText, 0, submitClick)
        }
        if (dirtyFlags2 != 0L) {
            // The first label reads account_current. Each EditText hint gets its prompt string,
            // and the three superclass text views get the length rule, the confirm caption and the
            // change-password title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, str3)
            oldPasswordEdit.hint = str5
            androidx.databinding.adapters.TextViewBindingAdapter.setText(newLabel, str4)
            newPasswordEdit.hint = str2
            androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmLabel, str10)
            confirmPasswordEdit.hint = str7
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, str9)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, str6)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, str8)
        }
        // Writing the presenter value back into an EditText goes through
        // TextViewBindingAdapter.setText. That call returns early when the text is unchanged, so
        // the echo from the inverse listener does not loop or reset the cursor.
        if ((j and 292) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(oldPasswordEdit, oldPassword)
        }
        if ((j and 289) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(newPasswordEdit, newPassword)
        }
        if ((j and 296) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmPasswordEdit, confirmPassword)
        }
        if ((j and 304) != 0L) {
            // The submit view is subtitleText, the same view that receives submitClick and the
            // c_confirm caption.
            BindingAdapters.setEnabled(subtitleText, submitEnabled)
        }
    }

    /**
     * It is true while any bit is set, including the bits recorded between passes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * It overwrites rather than ORs, because 256 is included in every mask used by
     * executeBindings, so all sections run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * i is the local id given to updateLiveDataRegistration, and it selects which bit to set.
     * Unknown ids return false so no rebind is scheduled.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                return onChangePresenterHintRight(obj as MutableLiveData<*>, i2)
            }
            1 -> {
                return onChangeViewModelProfileData(obj as NonNullLiveData<*>, i2)
            }
            2 -> {
                return onChangePresenterHint(obj as MutableLiveData<*>, i2)
            }
            3 -> {
                return onChangePresenterHintError(obj as MutableLiveData<*>, i2)
            }
            4 -> {
                return onChangePresenterSubmitEnabled(obj as MediatorLiveData<*>, i2)
            }
            else -> return false
        }
    }

    /**
     * Only field id 0, which is the LiveData value change, marks the view dirty. Any other id
     * returns false and is ignored.
     */
    private fun onChangePresenterHintRight(observer: MutableLiveData<*>, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewModelProfileData(liveData: NonNullLiveData<*>, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        return true
    }

    private fun onChangePresenterHint(mutableData: MutableLiveData<*>, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        return true
    }

    private fun onChangePresenterHintError(mutableData: MutableLiveData<*>, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        return true
    }

    private fun onChangePresenterSubmitEnabled(liveData: MediatorLiveData<*>, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        return true
    }

    /**
     * Each known variable id stores its value, sets its bit and schedules a rebind. Unrecognised
     * ids return false so the caller knows the variable does not belong to this layout.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        when {
            44 == i -> {
                presenter = obj as VerifyCodeViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                notifyPropertyChanged(44)
                super.requestRebind()
                return true
            }
            17 == i -> {
                // data has its own bit, 64, but no mask in executeBindings includes it. The value
                // is read only at click time in onClick.
                data = obj as UpdatePasswordModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64
                }
                notifyPropertyChanged(17)
                super.requestRebind()
                return true
            }
            16 == i -> {
                viewModel = obj as UserCenterViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                notifyPropertyChanged(16)
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    /**
     * Id 1 comes from backClick and finishes data, which is treated as an Activity. Id 2 comes
     * from submitClick. Other ids do nothing.
     */
    override fun onClick(i: Int) {
        if (i == 1) {
            val activity: Activity? = data
            activity?.finish()
        } else if (i == 2) {
            val updatePasswordModel = data
            if (updatePasswordModel != null) {
                val verifyCodeViewModel = updatePasswordModel.viewModel
                // New password and its confirmation must match
                val z = verifyCodeViewModel.hintRight.value == verifyCodeViewModel.hintError.value
                // On a mismatch it shows account_new_password_differ from the current profile. Two
                // null values compare equal and fall through to submitting.
                if (!z) {
                    ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.account_new_password_differ)
                }
                if (z) {
                    // It runs SubmitDetailsJob for this model with a dialog. SetResultLambda
                    // handles the outcome.
                    updatePasswordModel.launchRequestWithDialog(
                        SubmitDetailsJob(updatePasswordModel, null),
                        listenerBuilder = SetResultLambda(updatePasswordModel))
                }
            }
        }
    }

    /**
     * The four id-only containers map to slots 11 to 14, which stay after the 11 tagged views in
     * slots 0 to 10 that the superclass and init cast.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 11)
            sViewsWithIds.put(R.id.clOld, 12)
            sViewsWithIds.put(R.id.clNew, 13)
            sViewsWithIds.put(R.id.clConfirmPassword, 14)
        }
    }

    /**
     * Casts each slot to its view type and clears tags that the layout used only for binding
     * lookup. It then creates the click and inverse listeners before invalidateAll, because the
     * first executeBindings pass attaches them.
     */
    init {
        val constraintLayout = list[14] as ConstraintLayout
        val constraintLayout2 = list[13] as ConstraintLayout
        val constraintLayout3 = list[12] as ConstraintLayout
        val constraintLayout4 = list[11] as ConstraintLayout
        rootLayout = list[0] as ConstraintLayout
        rootLayout.tag = null
        backImage = list[1] as ImageView
        backImage.tag = null
        titleView = list[4] as TextView
        titleView.tag = null
        oldPasswordEdit = list[5] as EditText
        oldPasswordEdit.tag = null
        newLabel = list[6] as TextView
        newLabel.tag = null
        newPasswordEdit = list[7] as EditText
        newPasswordEdit.tag = null
        confirmLabel = list[8] as TextView
        confirmLabel.tag = null
        confirmPasswordEdit = list[9] as EditText
        confirmPasswordEdit.tag = null
        titleText.tag = null
        subtitleText.tag = null
        footerText.tag = null
        setRootTag(root)
        backClick = ClickListener(this, 1)
        submitClick = ClickListener(this, 2)
        // Each listener writes through the current presenter, so a null presenter silently drops
        // typed text.
        oldPasswordListener = object : InverseBindingListener {
            override fun onChange() {
                val string2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordEdit)
                this@ChangePasswordBinding.presenter?.hint?.value = string2
            }
        }
        newPasswordListener = object : InverseBindingListener {
            override fun onChange() {
                val string2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit)
                this@ChangePasswordBinding.presenter?.hintRight?.value = string2
            }
        }
        confirmPasswordListener = object : InverseBindingListener {
            override fun onChange() {
                val string2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit)
                this@ChangePasswordBinding.presenter?.hintError?.value = string2
            }
        }
        // Schedules the first full binding pass with only bit 256 set.
        invalidateAll()
    }
}
