/*
 * Runs a loop that ticks every 10 seconds. While the network is up and the user is flagged free,
 * each tick retires overshown native ads and then calls AdUtil.autoRefreshLoop. When loadingLive
 * is true and no detail page is shown, the highest-scoring ad of each pool is moved to
 * removeCollector once the pool is large enough and the ad has passed its show limit. Collected
 * ads are destroyed only after their view has no parent. The loop stops once the scope is
 * inactive.
 */
package app.ad

import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.config2.UserCenterViewModel
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.startAutoRefresh() {
    while (true) {
        if (!isActive) {
            LogUtils.w("Stop AutoRefresh")
            return
        }
        delay(10_000)

        LogUtils.v("autoRefresh")

        // If either check fails, the tick skips both the cleanup and autoRefreshLoop.
        if (UserCenterViewModel.networkMonitor.value != true) continue
        if (UserCenterViewModel.freeUserFlag.value != true) continue
        if (UserCenterViewModel.loadingLive.value == true) {
            try {
                // 找展示次数最多的广告
                if (!AdUtil.inDetailPage) {
                    // Each pool has its own thresholds: banners need 3 ads and over 2 shows,
                    // vertical ads need 12 ads and over 3 shows, and horizontal ads need 7 ads and
                    // over 3 shows.
                    if (AdUtil.homeBannerNativeAds.size >= 3) {
                        val maxWeightBanner =
                            AdUtil.homeBannerNativeAds.maxByOrNull { it.computeScore() }
                        if (maxWeightBanner != null && maxWeightBanner.showCount > 2) {
                            LogUtils.i("homeBannerNative max show count = ${maxWeightBanner.showCount}")
                            // The ad is parked rather than destroyed here, because its view may
                            // still be on screen.
                            AdUtil.removeCollector.add(maxWeightBanner)
                            AdUtil.homeBannerNativeAds.remove(maxWeightBanner)
                        }
                    }
                    if (AdUtil.movieVerticalAds.size >= 12) {
                        val maxWeightVertical =
                            AdUtil.movieVerticalAds.maxByOrNull { it.computeScore() }
                        if (maxWeightVertical != null && maxWeightVertical.showCount > 3) {
                            LogUtils.i("movieVerticalMap max show count = ${maxWeightVertical.showCount}")
                            AdUtil.removeCollector.add(maxWeightVertical)
                            AdUtil.movieVerticalAds.remove(maxWeightVertical)
                        }
                    }
                    if (AdUtil.movieHorizontalAds.size >= 7) {
                        val maxWeightHorizontal =
                            AdUtil.movieHorizontalAds.maxByOrNull { it.computeScore() }
                        if (maxWeightHorizontal != null && maxWeightHorizontal.showCount > 3) {
                            LogUtils.i("movieHorizontalMap max show count = ${maxWeightHorizontal.showCount}")
                            AdUtil.removeCollector.add(maxWeightHorizontal)
                            AdUtil.movieHorizontalAds.remove(maxWeightHorizontal)
                        }
                    }
                    // The single short video ad is retired after its second show, whatever the
                    // pool size.
                    AdUtil.shortVideoAd?.let {
                        if (it.showCount > 1) {
                            LogUtils.i("shortVideoNativeAd max show count = ${it.showCount}")
                            AdUtil.removeCollector.add(it)
                            AdUtil.shortVideoAd = null
                        }
                    }
                }

                // 移除不需要的广告
                AdUtil.removeCollector.takeIf { it.isNotEmpty() }
                    ?.apply {
                        // Removing through the iterator lets entries be dropped while walking the
                        // collection. Ads whose view still has a parent stay for a later tick.
                        iterator().apply {
                            while (this.hasNext()) {
                                val bean = this.next()
                                if (bean.view.parent == null) {
                                    AdUtil.destroyNativeAd(bean)
                                    this.remove()
                                }
                            }
                        }
                    }

                // 已有暂停广告时销毁已脱离视图的旧暂停广告
                AdUtil.showingPauseVideoAd?.also {
                    // The old showing pause ad is destroyed only if a newer pauseVideoAd is
                    // waiting and the old view is detached.
                    if (AdUtil.pauseVideoAd != null && it.view.parent == null) {
                        AdUtil.destroyNativeAd(it)
                        AdUtil.showingPauseVideoAd = null
                    }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine can stop. Any other error is logged,
                // and the loop goes on.
                if (e is CancellationException) throw e
                LogUtils.e(e)
            }
        }
        // Runs on every tick that passes the network and free-user checks, whether or not
        // loadingLive is true.
        AdUtil.autoRefreshLoop()
    }
}
