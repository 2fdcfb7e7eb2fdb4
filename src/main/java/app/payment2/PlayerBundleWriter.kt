/*
 * Fills a Bundle with the selected index under "selectIndex" and the download item, which may be
 * null, under "m3u8".
 */
package app.payment2

import android.os.Bundle
import app.home.list.DownloadItem

class PlayerBundleWriter(val selectIndex: Int, val source: DownloadItem?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("selectIndex", selectIndex)
        bundle.putSerializable("m3u8", source)
    }
}
