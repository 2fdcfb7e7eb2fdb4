/*
 * Holds form state for the verification-code and password screens: field values and errors, two
 * resend countdowns and the derived enable flags. Each countdown timer writes its remaining
 * seconds into its own LiveData, which maps to a resend label. The init block feeds each
 * MediatorLiveData flag from its source fields through one shared observer per flag. The timers
 * are not started here, and onClear cancels them.
 */
package app.home

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.android.isValidEmail
import app.controller.LoadingViewModel
import app.config2.UserCenterViewModel

class VerifyCodeViewModel : LoadingViewModel() {
    val resendSeconds = MutableLiveData(0)
    /**
     * The code and account properties below both return this same LiveData, so writing through any
     * of the three names changes one shared value.
     */
    val errorMessage = MutableLiveData<String>()
    val phoneNumber = MutableLiveData("")
    val phoneError = MutableLiveData("")
    val codeError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()

    /**
     * Fed by firstCountdownTimer and secondCountdownTimer respectively, each holds whole seconds
     * left and reads 0 when idle or finished.
     */
    val resendSecondsLeft = MutableLiveData(0)
    val resendSecondsRight = MutableLiveData(0)

    /**
     * The profile's account_resend_after format is read again each time the seconds change, so a
     * profile change shows at the next tick; for example, 45 is formatted into that template.
     */
    val resendLabel: LiveData<String> = resendSecondsLeft.map {
        UserCenterViewModel.instance.profileData.value.account_resend_after.format(it)
    }
    val resendLabelRight: LiveData<String> = resendSecondsRight.map {
        UserCenterViewModel.instance.profileData.value.account_resend_after.format(it)
    }
    val hint = MutableLiveData<String>()
    val hintRight = MutableLiveData<String>()
    val hintError = MutableLiveData<String>()
    /**
     * Each mediator below has no value until one of its sources, added in init, changes while the
     * mediator is observed.
     */
    val submitEnabled = MediatorLiveData<Boolean>()
    val submitEnabledRight = MediatorLiveData<Boolean>()
    val resendEnabled = MediatorLiveData<Boolean>()
    val resendEnabledRight = MediatorLiveData<Boolean>()
    /**
     * Both re-run isValidEmail whenever their source changes; codeTextOutput reads phoneError, not
     * codeError.
     */
    val phoneTextOutput: LiveData<Boolean> = phoneNumber.map { it.isValidEmail() }
    val codeTextOutput: LiveData<Boolean> = phoneError.map { it.isValidEmail() }
    val canSubmit = MediatorLiveData<Boolean>()

    /** The account field (errorMessage) under the name the login submit check reads (ads.ChangeObserver kind 1). */
    val code: MutableLiveData<String>
        get() = errorMessage

    /** The account field of the login form (two-way bound to errorMessage). */
    val account: MutableLiveData<String>
        get() = errorMessage

    /** The password field of the login form (two-way bound to hint). */
    val password: MutableLiveData<String>
        get() = hint

    /**
     * Kotlin runs property initializers and init in declaration order, so the timers declared
     * below don't exist yet while this block runs, and it must not use them.
     */
    init {
        val changeObserver = ChangeObserver(this, 0)
        canSubmit.let { u ->
            val hintObserver = ads.ChangeObserver(this, 1)
            val toggleStateObserver = ToggleStateObserver(this)
            val switchObserver = SwitchObserver(this, 0)
            val validationObserver = ValidationObserver(this, 0)
            // hint feeds both submitEnabled and submitEnabledRight, which works because each
            // mediator keeps its own source list; adding the same source to one mediator with a
            // different observer throws IllegalArgumentException.
            submitEnabled.addSource(hint, changeObserver)
            submitEnabled.addSource(hintRight, changeObserver)
            submitEnabled.addSource(hintError, changeObserver)

            submitEnabledRight.addSource(errorMessage, hintObserver)
            submitEnabledRight.addSource(hint, hintObserver)

            resendEnabled.addSource(phoneNumber, toggleStateObserver)
            resendEnabled.addSource(codeError, toggleStateObserver)

            resendEnabledRight.addSource(phoneError, switchObserver)
            resendEnabledRight.addSource(passwordError, switchObserver)
            // canSubmit gets a notification whenever any of its five fields changes, always
            // through the same validationObserver.
            u.addSource(errorMessage, validationObserver)
            u.addSource(phoneNumber, validationObserver)
            u.addSource(codeError, validationObserver)
            u.addSource(hintRight, validationObserver)
            u.addSource(hintError, validationObserver)
        }
    }

    // 120-second countdowns ticking once per second
    val firstCountdownTimer = object : CountDownTimer(
        120L * 1000L,
        1000L
    ) {
        // millisUntilFinished is floored to whole seconds, so a tick with 119,500 ms left shows
        // 119.
        override fun onTick(millisUntilFinished: Long) {
            val secondsRemaining = (millisUntilFinished / 1000).toInt()
            resendSecondsLeft.value = secondsRemaining
        }

        // Setting 0 explicitly makes the count end at 0 rather than at whatever the last floored
        // tick showed.
        override fun onFinish() {
            resendSecondsLeft.value = 0
        }
    }
    /**
     * Same schedule as the first timer, but it drives resendSecondsRight, so the two resend labels
     * count down independently once start() is called from outside.
     */
    val secondCountdownTimer = object : CountDownTimer(
        120L * 1000L,
        1000L
    ) {
        override fun onTick(millisUntilFinished: Long) {
            val secondsRemaining = (millisUntilFinished / 1000).toInt()
            resendSecondsRight.value = secondsRemaining
        }

        override fun onFinish() {
            resendSecondsRight.value = 0
        }
    }

    /**
     * Cancelling both timers stops further onTick and onFinish calls, so a running countdown
     * doesn't keep writing to LiveData after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        firstCountdownTimer.cancel()
        secondCountdownTimer.cancel()
    }

}

/** The sign-in form's view model under the name of its submit check (ChangeObserver kind 0) and ConfirmClickCoroutine. */
typealias AuthViewModel = VerifyCodeViewModel
