package app.config2

import app.ad.LiveTimeObserver

object StartupState {
    var lastKey: String = ""
    /**
     * Zero means unset; the delayed report skips when startTime is 0.
     */
    var startTime: Long = 0L
    var elapsedMillis: Long = 0L
    val lock = LiveTimeObserver(1)
    var durationMillis: Long = 0L
}
