/*
 * Handles the result of checking the reminder code. On success it clears the saved check-in topic
 * and subscribes to the code's topic, and ConfirmResultHandler2 finishes the flow. On failure it
 * stops loading and shows the failure toast.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.AppConfig
import app.config2.PushTopicManager
import app.config2.UserCenterViewModel
import dialog.ReminderTimeDialog

/**
 * 校验code回调
 */
class CheckCodeHandler(
    private val code: String,
    private val dialog: ReminderTimeDialog,
) : (Boolean) -> Unit {


    override operator fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            AppConfig.instance.setCheckInNotificationTopic(null)
            //请求订阅TOPIC
            PushTopicManager.subscribe(code, ConfirmResultHandler2(code, dialog))

        } else {
            // On success the loading indicator stays up, because ConfirmResultHandler2 hides it
            // once the subscription answers.
            dialog.hideLoading()

            //send code failed!
            ToastUtils.show(params = UserCenterViewModel.instance.profileData.value.c_fail)
        }
    }
}
