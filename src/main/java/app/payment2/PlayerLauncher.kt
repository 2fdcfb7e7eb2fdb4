/*
 * Forwards type, context and the optional download item unchanged to M3u8DownloadActivity.start.
 */
package app.payment2

import android.content.Context
import app.home.list.DownloadItem

class PlayerLauncher {
    fun launch(type: Int, activity: Context, source: DownloadItem? = null) {
        M3u8DownloadActivity.start(type, activity, source)
    }
}
