/*
 * Builds the result handlers for a reminder request made from ReminderTimeDialog. On success with
 * a stored check-in topic, it unsubscribes from that topic through CheckCodeHandler. Without a
 * stored topic, it subscribes to shareContent as the new topic. Errors hide the dialog's loading
 * and show the server message.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.AppConfig
import app.config2.PushTopicManager
import app.config2.UserCenterViewModel
import app.coroutine.ResultListenerBuilder
import dialog.ReminderTimeDialog

class ShareRequestConfigurer(
    private val shareContent: String,
    private val timeDialog: ReminderTimeDialog
) : (ResultListenerBuilder<Any?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Any?>) {
        builder.apply {
            onSuccess = {
                val currentTopic = AppConfig.instance.getCheckInNotificationTopic()
                if (currentTopic != null) {
                    // The loading indicator stays up here; CheckCodeHandler receives the content
                    // and the dialog and takes over.
                    PushTopicManager.unsubscribe(currentTopic, CheckCodeHandler(shareContent, timeDialog))
                } else {
                    PushTopicManager.subscribe(shareContent) {
                        timeDialog.hideLoading()
                        // The topic is stored and the dialog closed only when the subscribe
                        // succeeds; a failure shows the localized fail text and keeps the dialog
                        // open.
                        if (it) {
                            AppConfig.instance.setCheckInNotificationTopic(shareContent)
                            timeDialog.dismissAllowingStateLoss()
                        } else {
                            ToastUtils.show(msg = UserCenterViewModel.instance.profileData.value.c_fail)
                        }
                    }
                }
            }

            onError = { _, _, msg ->
                timeDialog.hideLoading()
                ToastUtils.show(msg = msg)
            }
        }
    }
}
