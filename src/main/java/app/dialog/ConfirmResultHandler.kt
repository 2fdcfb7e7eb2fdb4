/*
 * Finishes a subscription request for the reminder dialog. Loading always stops; success clears
 * the saved check-in topic and closes the dialog, while failure only shows a toast and keeps the
 * dialog open.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import dialog.ReminderTimeDialog

/**
 * 订阅请求回调
 */
class ConfirmResultHandler(private val dialog: ReminderTimeDialog) : (Boolean) -> Unit {

    override operator fun invoke(isSuccess: Boolean) {
        dialog.hideLoading()

        if (isSuccess) {
            AppConfig.instance.setCheckInNotificationTopic(null)
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.show(params = UserCenterViewModel.instance.profileData.value.c_fail)
        }
    }
}
