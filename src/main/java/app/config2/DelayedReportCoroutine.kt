package app.config2

import kotlinx.coroutines.delay

// Waits three minutes, then reports the elapsed live time if still loading.
suspend fun delayedReportCoroutine() {
    // 180000 ms is three minutes.
    delay(180000L)
    // A zero startTime counts as never started, so nothing is reported.
    if (UserCenterViewModel.instance.loadingLive.value == true && StartupState.startTime != 0L) {
        AnalyticsTracker.trackLiveTime(
            StartupState.lastKey,
            System.currentTimeMillis()
                .plus(StartupState.durationMillis)
                .minus(StartupState.startTime)
                .toString(),
            null
        )
    }
}
