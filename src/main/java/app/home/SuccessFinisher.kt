/*
 * Handles a login result: a null session does nothing, and otherwise it shows a success toast,
 * stores the session, refreshes user info and closes the activity.
 */
package app.home

import app.binding3.ToastUtils.showToast
import app.config2.UserCenterViewModel
import app.ui.LoginActivity
import com.norvonor.R
import model.UserSession

class SuccessFinisher(private val owner: LoginActivity) : Function1<UserSession?, Unit> {
    override fun invoke(p1: UserSession?) {
        if (p1 != null) {
            showToast(R.string.success)
            UserCenterViewModel.instance.updateUser(p1, 2)
            UserCenterViewModel.instance.refreshUserInfo(null)
            owner.finish()
        }
    }
}
