package app.config2

import app.coroutine.CacheStatus
import ui.MainActivity

/**
 * The A home follows its config request (after the search screen's result): a loading dialog while
 * the request runs, hidden once it has ended. Where the config leads (A or B) is decided by
 * [UserCenterViewModel.vipChangedLive].
 */
class PlayerRouteHandler(private val activity: MainActivity) : (CacheStatus?) -> Unit {
    override fun invoke(p1: CacheStatus?) {
        if (p1 is CacheStatus.Pending) {
            activity.showDefaultLoading()
        } else {
            activity.hideLoading()
        }
    }
}
