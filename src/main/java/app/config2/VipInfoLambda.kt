/*
 * On a successful user info load, this logs the session, stores a non-null session in the view
 * model, and then sets Success(0) and reports true even when the session is null.
 */
package app.config2

import com.apkfuns.logutils.LogUtils
import app.coroutine.CacheStatus
import model.UserSession

class VipInfoLambda(val onResult: ((Boolean) -> Unit)?, val viewModel: UserCenterViewModel) : Function1<UserSession?, Unit> {
    override fun invoke(p1: UserSession?) {
        LogUtils.i(p1)

        // Before storing, a VIP session is also marked as a device VIP.
        if (p1?.isVip() == true) {
            p1?.isDeviceVip = true
        }

        p1?.let {
            viewModel.updateUser(it, 0)
        }

        viewModel.userInfoState = CacheStatus.Success(0)
        onResult?.invoke(true)
    }
}
