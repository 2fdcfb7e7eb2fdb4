package app.dialog

import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.coroutine.ResultListenerBuilder
import com.norvonor.R
import model.UserSession

/**
 * The outcome of a Google sign-in (/login/thirdLogin): the session becomes the current user, the
 * user info is loaded again and the dialog closes. Errors keep the builder's default toast.
 */
class LoginResultHandler(private val dialog: GoogleLoginDialog) {
    operator fun invoke(builder: ResultListenerBuilder<UserSession>) {
        builder.onSuccess = { session: UserSession? ->
            // A null session leaves the dialog open, as the other sign-in screens do.
            if (session != null) {
                ToastUtils.show(R.string.success)
                UserCenterViewModel.instance.updateUser(session, LOGIN_TYPE_GOOGLE)
                UserCenterViewModel.instance.refreshUserInfo(null)
                AnalyticsTracker.trackLogin("google")
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private companion object {
        /** updateUser's reason: a sign-in (any non-zero value reloads the per-user counters). */
        const val LOGIN_TYPE_GOOGLE = 5
    }
}
