package app.payment2

import android.content.Context
import app.home.list.DownloadItem

class PlayerLauncher {
    fun launch(selectIndex: Int, context: Context, source: DownloadItem) {
        // Forwards the arguments unchanged, in the same order.
        M3u8DownloadActivity.startIt(selectIndex, context, source)
    }
}
