/*
 * Success callback that stores the list as a map in extrasLive, null for a null list, then sets
 * the notice state to success 0.
 */
package app.config2

import app.coroutine.CacheStatus
import model.WA

class ConfigListToMapHandler(private val viewModel: UserCenterViewModel) :
    (List<WA>?) -> Unit {
    override fun invoke(t: List<WA>?) {
        viewModel.extrasLive.value = t?.let { WA.Companion.listToMap(it) }
        viewModel.noticeState = CacheStatus.Success(0)
    }
}
