/*
 * Success callback for the feedback request: it ignores the returned value, toasts the profile's
 * success text, then dismisses the dialog allowing state loss.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.UserCenterViewModel

class DismissOnSuccess(private val dialog: FeedbackDialog) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        ToastUtils.show(
            0,
            UserCenterViewModel.instance.profileData.value.c_success
        )
        dialog.dismissAllowingStateLoss()
    }
}
