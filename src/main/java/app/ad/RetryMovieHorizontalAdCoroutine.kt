/*
 * Waits until the network monitor reports true, checking every 5 seconds, then waits longer as
 * failures grow, then reloads the horizontal movie native ad. If the scope is cancelled first, it
 * returns without loading.
 */
package app.ad

import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.config2.UserCenterViewModel
import kotlin.math.min

suspend fun CoroutineScope.retryMovieHorizontalAd() {
    while (true) {
        if (!isActive) return
        if (UserCenterViewModel.networkMonitor.value != true) {
            delay(5_000)
            continue
        }
        val times = AdUtil.movieHorizontalFailCount
        // Three seconds per failure, capped at 30 s: 4 failures wait 12 s, 10 or more wait 30 s,
        // and 0 failures reload at once.
        val interval = min(times * 3, 30) * 1_000L
        delay(interval)
        break
    }
    LogUtils.i("movieHorizontalRetryTimes = ${AdUtil.movieHorizontalFailCount}")
    AdUtil.loadMovieHorizontalNativeAd()
}
