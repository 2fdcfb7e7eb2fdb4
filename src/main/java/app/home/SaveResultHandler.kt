/*
 * When registration returns a session, shows a success toast, stores the session as the current
 * user and clears the saved live time. It then closes the register activity with result code -1,
 * which is Activity.RESULT_OK. A null session does nothing.
 */
package app.home

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.ui.RegisterActivity
import app.binding3.ToastUtils
import model.UserSession

class SaveResultHandler(private val activity: RegisterActivity) : (UserSession?) -> Unit {
    override fun invoke(session: UserSession?) {
        if (session != null) {
            ToastUtils.show(com.norvonor.R.string.success)
            val config = AppConfig.instance
            UserCenterViewModel.updateUser(session, 1)
            config.setLiveTime(null)
            val host = this.activity
            host.setResult(-1)
            host.finish()
        }
    }
}
