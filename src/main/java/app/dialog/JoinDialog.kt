/*
 * Bottom-sheet dialog where the user types an invite code to join a family. The typed code, the
 * message line and two flags live in LiveData that the layout binds under alias names. Changing
 * either flag re-runs refreshJoinText, which picks the message: the no-places text built from the
 * stored family parameters, the wrong-code text, or empty. Family parameters are requested when
 * the view is created and again whenever the no-places text finds them missing.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.android.setIfChanged
import app.base.BaseDialog
import app.config2.AppConfig
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.coroutine.launchRequestWithLifecycle
import app.databinding.BaseFamilyJoinDialogBinding
import com.b.BR
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我自己点击“加入家庭” 邀请码输入弹窗
 */
class JoinDialog(val successCallback: (() -> Unit)? = null) :
    BaseDialog<BaseFamilyJoinDialogBinding>(R.layout.dialog_family_join, -1, gravity = Gravity.BOTTOM) {
    /**
     * Starts empty; the layout writes to it through inputText.
     */
    val codeInput = MutableLiveData("")
    val joinText = MutableLiveData("")//显示 名额已用完或者邀请码错误
    /**
     * When true, the message shows the no-places text, which takes priority over codeError.
     */
    val noTimesLeft = MutableLiveData(false)
    val codeError = MutableLiveData(false)

    /**
     * LiveData.map only runs while something observes the result, so these side effects happen
     * only while the layout observes hintTransform. Each change of text clears codeError and
     * resets the letter spacing.
     */
    val hint: LiveData<Boolean> = codeInput.map { text ->
        codeError.setIfChanged(false)
        // For example, "" gives spacing 0f, while "A" or " " gives 0.3f; " " still yields false
        // below because it is blank.
        binding?.etInput?.letterSpacing = if (text.isNullOrEmpty()) 0f else 0.3f
        !text.isNullOrBlank()
    }

    /** The fields above under the names the layout's binding (FamilyJoinDialogBinding) reads. */
    @JvmField val inputText: MutableLiveData<String> = codeInput
    @JvmField val trans: MutableLiveData<String> = joinText
    @JvmField val hintTransform: LiveData<Boolean> = hint
    /** Marks the input field while the typed code is wrong. */
    @JvmField val loadingState: MutableLiveData<Boolean> = codeError


    override fun buildLayoutParams(): BindingVariables {
        return BindingVariables(BR.dialog, this)
            .setVariable(16, UserCenterViewModel.instance)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The dialog is the lifecycle owner, so both observers stop when it is destroyed; each
        // flag change rebuilds the whole message.
        noTimesLeft.observe(this) { refreshJoinText(this) }
        codeError.observe(this) { refreshJoinText(this) }

        // Loads the family parameters up front so the no-places text usually has its date and
        // count ready.
        launchRequestWithLifecycle(
            ::getFamilyParams,
            RequestIoConfigurer
        )
    }


    companion object {

        private fun refreshJoinText(dialog: JoinDialog) {
            // The checks run in order: no places first, then a wrong code, otherwise the message
            // is cleared.
            if (dialog.noTimesLeft.value == true) {
                var date = ""
                var times = 0
                val targetParam = AppConfig.instance.familyParam
                // With no parameters stored yet, it asks for them again and shows "--" with 0 for
                // this call.
                if (targetParam == null) {
                    dialog.launchRequestWithLifecycle(
                        ::getFamilyParams,
                        RequestIoConfigurer
                    )
                    date = "--"
                } else {
                    val endDate = targetParam.endDate
                    // An end date of 0 is treated as unset and leaves the date empty; otherwise
                    // the epoch milliseconds are formatted in the device locale.
                    if (endDate != 0L) {
                        val endCal = Date(endDate)
                        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        date = format.format(endCal)
                    }
                    times = targetParam.remainJoinCount
                }

                dialog.joinText.value = StringFormatter.formatSafely(
                    UserCenterViewModel.instance.profileData.value.family_dialog_join_no_times,
                    date,
                    times
                )
            } else if (dialog.codeError.value == true) {
                dialog.joinText.value = UserCenterViewModel.instance.profileData.value.family_dialog_join_code_error
            } else {
                // setIfChanged skips the write when the text is already empty.
                dialog.joinText.setIfChanged( "")
            }
        }
    }

}
