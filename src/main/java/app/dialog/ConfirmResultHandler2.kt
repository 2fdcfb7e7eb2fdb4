/*
 * Finishes the topic subscription started by CheckCodeHandler. Loading always stops; success saves
 * the subscribed code as the check-in topic and closes the dialog, while failure only shows a
 * toast.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import dialog.ReminderTimeDialog

/**
 * 订阅TOPIC回调，成功后保存订阅的code
 */
class ConfirmResultHandler2(
    private val code: String,
    private val dialog: ReminderTimeDialog,
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        dialog.hideLoading()

        if (isSuccess) {
            AppConfig.instance.setCheckInNotificationTopic(code)
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.show(params = UserCenterViewModel.instance.profileData.value.c_fail)
        }
    }
}
