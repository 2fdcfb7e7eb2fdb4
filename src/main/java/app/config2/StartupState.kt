/*
 * Holds process-wide startup values that other code reads and writes directly. The key starts
 * empty and the time fields start at zero.
 */
package app.config2

import app.ad.LiveTimeObserver

object StartupState {
    @JvmField
    var lastKey: String = ""
    @JvmField
    var startTime: Long = 0L
    @JvmField
    var elapsedMillis: Long = 0L
    val lock = LiveTimeObserver(1)
    @JvmField
    var durationMillis: Long = 0L
}
