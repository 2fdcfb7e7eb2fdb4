/*
 * Merges a possibly null session result into the held user, upgrading VIP status and expiry only
 * for a VIP session, then publishes the user and marks user info loaded.
 */
package app.config2

import model.UserSession
import app.coroutine.CacheStatus

class VipStatusHandler(
    val user: UserSession,
    val viewModel: AppState,
    val callback: ((Boolean) -> Unit)?
) : (UserSession?) -> Unit {
    override fun invoke(session: UserSession?) {
        // A null or non-VIP session leaves the user unchanged, but the state update below still
        // runs.
        val isValidVip = session != null && session.isVip()
        if (isValidVip) {
            user.isDeviceVip = true
            user.userExpireMillis = session.expireMillis
            // The overall expiry is the later of the personal and the family expiry
            user.expireMillis = maxOf(user.userExpireMillis, user.familyExpireMillis)
        }
        viewModel.updateUser(user, 0)
        viewModel.userInfoState = CacheStatus.Success(0)
        // The callback receives true even when no VIP session arrived.
        callback?.invoke(true)
    }
}
