/*
 * Success handler for joining a family. It logs a join_family event, runs the fragment's
 * successCallback, refreshes user info, shows the success toast and dismisses the JoinDialog, in
 * that order.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel

class JoinFamilySuccessAction(
    private val code: String,
    private val fragment: JoinDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        AnalyticsTracker.logEvent("join_family", HashMap<String, Any?>().apply {
            put("code", code)
            put("from_search", false)
            val email = UserCenterViewModel.instance.user.value.email
            // The email is added only when it is not blank; otherwise the key is left out of the
            // event.
            if (email.isNotBlank()) put("email", email)
        })
        fragment.successCallback?.invoke()
        UserCenterViewModel.instance.refreshUserInfo(null)
        ToastUtils.toast(0, UserCenterViewModel.instance.profileData.value.c_success)
        fragment.dismissAllowingStateLoss()
    }
}
