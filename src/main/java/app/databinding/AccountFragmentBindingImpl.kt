/*
 * Binds a password-reset form layout to a form view model, a profile view model and an owning
 * activity. LiveData values and profile texts flow into the mapped views, and edits in five text
 * fields flow back into the form view model's LiveData. Changes are tracked as bits in
 * mDirtyFlags: setVariable and onFieldChange set bits under a lock, and executeBindings takes and
 * clears them, then refreshes only the views whose bits are set. Click callbacks built in init
 * send back, get-code and confirm clicks to onClick by id, which acts on the owner read at click
 * time.
 */
package app.databinding

import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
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
import app.binding3.TouchListeners
import app.binding3.ToastUtils
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithDialog
import app.dialog.EmailCodeDialog
import app.home.ConfirmClickCoroutine2
import app.home.LoadingRequestInit
import app.home.SearchLambda
import app.home.VerifyCodeViewModel
import callback.ClickListener
import app.ui.ResetPasswordActivity
import com.b.R
import model.AccountStrings

/**
 * The array os holds the views mapped from the layout by slot index; the superclass receives the
 * nine it exposes (a button, five edit fields and three text views), and init picks up the other
 * slots.
 */
class AccountFragmentBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : AccountFormBinding(component, view, os[13] as Button, os[5] as EditText, os[7] as EditText, os[11] as EditText, os[6] as EditText, os[10] as EditText, os[3] as TextView, os[4] as TextView, os[12] as TextView), ClickListener.ClickHandler {
    /**
     * Reverse path for etAccount: each edit writes the field's text into the form view model's
     * errorMessage, whose change comes back through bit value 4; the watcher is attached only on a
     * full rebind.
     */
    @JvmField
    val accountTextChanged = AccountTextChangedListener()

    /**
     * Writes etVerificationCode's text into codeError, which comes back through bit value 64.
     */
    @JvmField
    val verificationCodeTextChanged = VerificationCodeTextChangedListener()

    /**
     * Writes etConfirmPassword's text into hintError; onClick compares that value with hintRight
     * before confirming.
     */
    @JvmField
    val confirmPasswordTextChanged = ConfirmPasswordTextChangedListener()

    /**
     * Writes etEmail's text into phoneNumber, which comes back through bit value 512.
     */
    @JvmField
    val emailTextChanged = EmailTextChangedListener()

    /**
     * Writes etNewPassword's text into hintRight, which comes back through bit value 1.
     */
    @JvmField
    val newPasswordTextChanged = NewPasswordTextChangedListener()

    // bits 0-9: observed LiveData fields, 10-12: variables, 13: full rebind
    @JvmField
    var mDirtyFlags: Long

    /**
     * Slot 0; gets the same touch listener as scrollView on a full rebind.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val ivBack: ImageView

    @JvmField
    val scrollView: ScrollView

    /**
     * Shown only while the countdown is idle (seconds left equal 0), and enabled from
     * phoneTextOutput.
     */
    @JvmField
    val tvGetCode: TextView

    /**
     * Shown only while seconds left are above 0; its text comes from resendLabel.
     */
    @JvmField
    val tvCountdown: TextView

    /**
     * Built in init with id 1, so clicks reach onClick's finish branch; getCodeCallback uses id 2
     * and confirmCallback id 3.
     */
    @JvmField
    val backCallback: ClickListener?

    @JvmField
    val getCodeCallback: ClickListener?

    @JvmField
    val confirmCallback: ClickListener?

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock: any bit set while the views are being updated stays
        // in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Variables are read once, so the whole pass works on the same view model even if
        // setVariable runs meanwhile.
        val accountFormViewModel = mFormViewModel
        val profileViewModel = mProfileViewModel
        // Non-null only on a full rebind, and it is applied only inside the bit 8192 branch below.
        val touchListener = if (dirtyFlags and 8192L != 0L) TouchListeners.backgroundTouchListener else null
        var hintRightValue: String? = null
        var errorMessageValue: String? = null
        var countdownIdle = false
        var countdownRunning = false
        var canSubmitValue = false
        var hintErrorValue: String? = null
        var codeErrorValue: String? = null
        var phoneTextOutputValue = false
        var resendLabelValue: String? = null
        var phoneNumberValue: String? = null
        // 10237 is bits 0 and 2–9 (form LiveData), 10 (form view model swapped) and 13 (full
        // rebind); bit 1 is left out because profileData is handled separately. Each inner mask is
        // 9216 (bits 10 and 13) plus one LiveData bit, e.g. 9217 = 9216 + 1 for hintRight.
        if (dirtyFlags and 10237L != 0L) {
            if (dirtyFlags and 9217L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.hintRight else null
                // Moves observation slot 0 onto the current LiveData, or drops it when the view
                // model is null, so later changes reach onFieldChange as local id 0.
                updateLiveDataRegistration(0, d)
                hintRightValue = d?.value
            }
            if (dirtyFlags and 9220L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.errorMessage else null
                updateLiveDataRegistration(2, d)
                errorMessageValue = d?.value
            }
            if (dirtyFlags and 9224L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.resendSecondsLeft else null
                updateLiveDataRegistration(3, d)
                // safeUnbox turns null into 0. Example: 30 gives running true and idle false; 0 or
                // null gives idle true; a negative value makes both false, hiding both views.
                val secondsLeft = ViewDataBinding.safeUnbox(d?.value)
                countdownRunning = secondsLeft > 0
                countdownIdle = secondsLeft == 0
            }
            if (dirtyFlags and 9232L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.canSubmit else null
                updateLiveDataRegistration(4, d)
                canSubmitValue = ViewDataBinding.safeUnbox(d?.value)
            }
            if (dirtyFlags and 9248L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.hintError else null
                updateLiveDataRegistration(5, d)
                hintErrorValue = d?.value
            }
            if (dirtyFlags and 9280L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.codeError else null
                updateLiveDataRegistration(6, d)
                codeErrorValue = d?.value
            }
            if (dirtyFlags and 9344L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.phoneTextOutput else null
                updateLiveDataRegistration(7, d)
                phoneTextOutputValue = ViewDataBinding.safeUnbox(d?.value)
            }
            if (dirtyFlags and 9472L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.resendLabel else null
                updateLiveDataRegistration(8, d)
                resendLabelValue = d?.value
            }
            if (dirtyFlags and 9728L != 0L) {
                val d = if (accountFormViewModel != null) accountFormViewModel.phoneNumber else null
                updateLiveDataRegistration(9, d)
                phoneNumberValue = d?.value
            }
        }
        // 12290 = 8192 + 4096 + 2: full rebind, profile view model swapped, or profileData
        // changed.
        val profileFlags = dirtyFlags and 12290L
        var accountGet: String? = null
        var accountConfirmNewPassword: String? = null
        var accountVerificationCode: String? = null
        var account: String? = null
        var accountCreateNewPassword: String? = null
        var accountResetPassword: String? = null
        var confirmText: String? = null
        var accountPasswordLength: String? = null
        var accountInputEmail: String? = null
        var accountNeedToBindEmail: String? = null
        if (profileFlags != 0L) {
            val profileData = if (profileViewModel != null) profileViewModel.profileData else null
            updateLiveDataRegistration(1, profileData)
            val strings: AccountStrings? = profileData?.value
            // With no strings every text and hint below stays null, so the views are cleared
            // rather than left stale.
            if (strings != null) {
                accountGet = strings.account_get
                accountConfirmNewPassword = strings.account_confirm_new_password
                accountVerificationCode = strings.account_verification_code
                account = strings.account
                accountCreateNewPassword = strings.account_create_new_password
                accountResetPassword = strings.account_reset_password
                confirmText = strings.c_confirm
                accountPasswordLength = strings.account_password_length
                accountInputEmail = strings.account_input_email
                accountNeedToBindEmail = strings.account_need_to_bind_email
            }
        }
        if (dirtyFlags and 9232L != 0L) {
            // A null canSubmit unboxes to false, so the button is disabled until the value is
            // true.
            btnConfirm.isEnabled = canSubmitValue
        }
        if (profileFlags != 0L) {
            TextViewBindingAdapter.setText(btnConfirm, confirmText)
            etAccount.hint = account
            etVerificationCode.hint = accountVerificationCode
            etConfirmPassword.hint = accountConfirmNewPassword
            etEmail.hint = accountInputEmail
            etNewPassword.hint = accountCreateNewPassword
            TextViewBindingAdapter.setText(tvGetCode, accountGet)
            TextViewBindingAdapter.setText(tvTitle, accountResetPassword)
            TextViewBindingAdapter.setText(tvBindEmailTip, accountNeedToBindEmail)
            TextViewBindingAdapter.setText(tvPasswordLength, accountPasswordLength)
        }
        // The callbacks and watchers are fields, so each full rebind re-attaches the same
        // instances.
        if (dirtyFlags and 8192L != 0L) {
            BindingAdapters.setOnClick(btnConfirm, 0, confirmCallback)
            TextViewBindingAdapter.setTextWatcher(etAccount, null, null, null, accountTextChanged)
            TextViewBindingAdapter.setTextWatcher(etVerificationCode, null, null, null, verificationCodeTextChanged)
            TextViewBindingAdapter.setTextWatcher(etConfirmPassword, null, null, null, confirmPasswordTextChanged)
            TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, emailTextChanged)
            TextViewBindingAdapter.setTextWatcher(etNewPassword, null, null, null, newPasswordTextChanged)
            rootLayout.setOnTouchListener(touchListener)
            BindingAdapters.setOnClick(ivBack, 0, backCallback)
            scrollView.setOnTouchListener(touchListener)
            BindingAdapters.setOnClick(tvGetCode, 0, getCodeCallback)
        }
        if (dirtyFlags and 9220L != 0L) {
            // This closes the two-way loop with accountTextChanged; the library setText returns
            // without writing when the content is unchanged, so an edit echoed back does not
            // trigger the watcher again.
            TextViewBindingAdapter.setText(etAccount, errorMessageValue)
        }
        if (dirtyFlags and 9280L != 0L) {
            TextViewBindingAdapter.setText(etVerificationCode, codeErrorValue)
        }
        if (dirtyFlags and 9248L != 0L) {
            TextViewBindingAdapter.setText(etConfirmPassword, hintErrorValue)
        }
        if (dirtyFlags and 9728L != 0L) {
            TextViewBindingAdapter.setText(etEmail, phoneNumberValue)
        }
        if (dirtyFlags and 9217L != 0L) {
            TextViewBindingAdapter.setText(etNewPassword, hintRightValue)
        }
        if (dirtyFlags and 9344L != 0L) {
            BindingAdapters.setEnabled(tvGetCode, phoneTextOutputValue)
        }
        if (dirtyFlags and 9224L != 0L) {
            // Both come from one seconds value: with 5 left, tvGetCode is hidden and tvCountdown
            // shown; at 0 they swap.
            BindingAdapters.setVisible(tvGetCode, countdownIdle)
            BindingAdapters.setVisible(tvCountdown, countdownRunning)
        }
        if (dirtyFlags and 9472L != 0L) {
            TextViewBindingAdapter.setText(tvCountdown, resendLabelValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * The ids are those given to the ClickListener instances in init; a null owner makes every
     * branch a no-op.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity: Activity? = mOwner
                if (activity != null) {
                    activity.finish()
                }
            }
            2 -> {
                val resetPasswordActivity = mOwner
                if (resetPasswordActivity != null) {
                    // Opens the email-code dialog on the owner, with a SearchLambda built from
                    // that activity as its argument.
                    EmailCodeDialog(SearchLambda(resetPasswordActivity)).show(resetPasswordActivity)
                }
            }
            3 -> {
                val resetPasswordActivity = mOwner
                if (resetPasswordActivity != null) {
                    // Kotlin != uses equals, so differing new and confirm texts show the toast,
                    // while equal texts, or both null, go on to the request.
                    if ((resetPasswordActivity.viewModel as VerifyCodeViewModel).hintRight.value !=
                            (resetPasswordActivity.viewModel as VerifyCodeViewModel).hintError.value) {
                        ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.account_new_password_differ)
                    } else {
                        // Runs ConfirmClickCoroutine2's invoke through launchRequestWithDialog on
                        // the owner, with LoadingRequestInit as the listener builder.
                        resetPasswordActivity.launchRequestWithDialog(ConfirmClickCoroutine2(resetPasswordActivity)::invoke, listenerBuilder = LoadingRequestInit(resetPasswordActivity))
                    }
                }
            }
        }
    }

    override fun invalidateAll() {
        // Sets only bit 8192, which every mask in executeBindings includes, so the next pass
        // refreshes all views and re-attaches listeners.
        synchronized(this) { mDirtyFlags = 8192L }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; fieldId 0 is Data Binding's
     * whole-object change. Returning true asks the framework to schedule a rebind; any other field
     * id is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast matches the LiveData type held in this slot and fails fast if a
                // different object arrives.
                `object` as MutableLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                return true
            }
            1 -> {
                `object` as NonNullLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                return true
            }
            2 -> {
                `object` as MutableLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                return true
            }
            3 -> {
                `object` as MutableLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                return true
            }
            4 -> {
                `object` as MediatorLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
                return true
            }
            5 -> {
                `object` as MutableLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
                return true
            }
            6 -> {
                `object` as MutableLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
                return true
            }
            7 -> {
                `object` as LiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
                return true
            }
            8 -> {
                `object` as LiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }
                return true
            }
            9 -> {
                `object` as MutableLiveData<*>
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }
                return true
            }
        }
        return false
    }

    /**
     * Unknown ids return false so the caller knows the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            mFormViewModel = variable as VerifyCodeViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1024L }
            // Bit 1024 re-runs every form-LiveData branch, so observers move to the new view
            // model's LiveData.
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (17 == variableId) {
            mOwner = variable as ResetPasswordActivity?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2048L }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 != variableId) {
            return false
        } else {
            mProfileViewModel = variable as UserCenterViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4096L }
            notifyPropertyChanged(16)
            super.requestRebind()
        }
        return true
    }

    companion object {
        /**
         * Lists views that have an id but no binding expression, so mapBindings still gives them a
         * slot: clTitle goes to slot 14.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clTitle, 14)
        }
    }

    /**
     * mapBindings walks the view tree and fills 15 slots, which the private constructor then
     * unpacks by index.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds)) {}

    inner class AccountTextChangedListener : InverseBindingListener {
        override fun onChange() {
            val accountValue = TextViewBindingAdapter.getTextString(etAccount)
            val accountFormViewModel = mFormViewModel
            if (accountFormViewModel != null) {
                val d = accountFormViewModel.errorMessage
                if (d != null) {
                    d.value = accountValue
                }
            }
        }
    }

    inner class VerificationCodeTextChangedListener : InverseBindingListener {
        override fun onChange() {
            val codeValue = TextViewBindingAdapter.getTextString(etVerificationCode)
            val accountFormViewModel = mFormViewModel
            if (accountFormViewModel != null) {
                val d = accountFormViewModel.codeError
                if (d != null) {
                    d.value = codeValue
                }
            }
        }
    }

    inner class ConfirmPasswordTextChangedListener : InverseBindingListener {
        override fun onChange() {
            val passwordValue = TextViewBindingAdapter.getTextString(etConfirmPassword)
            val accountFormViewModel = mFormViewModel
            if (accountFormViewModel != null) {
                val d = accountFormViewModel.hintError
                if (d != null) {
                    d.value = passwordValue
                }
            }
        }
    }

    inner class EmailTextChangedListener : InverseBindingListener {
        override fun onChange() {
            val emailValue = TextViewBindingAdapter.getTextString(etEmail)
            val accountFormViewModel = mFormViewModel
            if (accountFormViewModel != null) {
                val d = accountFormViewModel.phoneNumber
                if (d != null) {
                    d.value = emailValue
                }
            }
        }
    }

    inner class NewPasswordTextChangedListener : InverseBindingListener {
        override fun onChange() {
            val passwordValue = TextViewBindingAdapter.getTextString(etNewPassword)
            val accountFormViewModel = mFormViewModel
            if (accountFormViewModel != null) {
                val d = accountFormViewModel.hintRight
                if (d != null) {
                    d.value = passwordValue
                }
            }
        }
    }

    init {
        // The -1 is replaced by 8192 when invalidateAll runs at the end of init.
        mDirtyFlags = -1L
        val clTitle = os[14] as ConstraintLayout
        // mapBindings located these views through their tags, so the tags are cleared once the
        // slots are filled.
        btnConfirm.tag = null
        etAccount.tag = null
        etVerificationCode.tag = null
        etConfirmPassword.tag = null
        etEmail.tag = null
        etNewPassword.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        ivBack = os[1] as ImageView
        ivBack.tag = null
        scrollView = os[2] as ScrollView
        scrollView.tag = null
        tvGetCode = os[8] as TextView
        tvGetCode.tag = null
        tvCountdown = os[9] as TextView
        tvCountdown.tag = null
        tvTitle.tag = null
        tvBindEmailTip.tag = null
        tvPasswordLength.tag = null
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view)
        // Built last, after the views, because each callback takes this binding as its handler
        // along with its id.
        backCallback = ClickListener(this, 1)
        getCodeCallback = ClickListener(this, 2)
        confirmCallback = ClickListener(this, 3)
        // Requests the first pass, which sets texts, observers and listeners all at once.
        invalidateAll()
    }
}
