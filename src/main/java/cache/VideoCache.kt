package cache

import android.content.Context

/**
 * The short videos kept while the short-video tab is open, by url. One instance per process,
 * made by the tab from the application context; the tab empties it when it goes.
 */
class VideoCache(val context: Context) {
    val cache = LinkedHashMap<String, Any?>()

    companion object {
        @JvmStatic
        var instance: VideoCache? = null
    }
}
