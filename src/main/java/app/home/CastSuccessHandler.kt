/*
 * Handles a successful UserSession result. It shows a success toast, stores the session in
 * UserCenterViewModel and refreshes the user info. It then finishes the screen with result -1.
 */
package app.home

import app.binding3.ToastUtils
import app.config2.UserCenterViewModel
import app.ui.GetCodeViewModel
import com.norvonor.R
import model.UserSession

internal class CastSuccessHandler(
    private val activity: GetCodeViewModel
) : Function1<UserSession?, Unit> {

    override fun invoke(userSession: UserSession?) {
        // A null session does nothing at all, so the screen stays open.
        if (userSession != null) {
            ToastUtils.show(R.string.success)
            val userCenter = UserCenterViewModel.instance
            userCenter.updateUser(userSession, 3)
            userCenter.refreshUserInfo(null)
            activity.setResult(-1)
            activity.finish()
        }
    }
}
