/*
 * Records the device-wide received-byte total when the object is first loaded, as a baseline.
 */
package app.download2

import android.net.TrafficStats

object TrafficBaseline {
    val zero = 0
    /** 初始化时的总接收字节数 */
    var startRxBytes = TrafficStats.getTotalRxBytes()

}
