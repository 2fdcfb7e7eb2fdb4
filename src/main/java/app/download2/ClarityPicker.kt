/*
 * Builds the list of quality options for one episode and picks the default one. For a downloaded
 * item, it makes one checked option that points to the local file and keeps a matching online URL
 * as a fallback. Otherwise it makes one option per stream URL and checks those whose key contains
 * the configured default clarity. Both paths end in a shared fallback that takes the first option
 * when none was chosen.
 */
package app.download2

import app.config2.AppConfig
import app.home.list.DownloadItem
import com.apkfuns.logutils.LogUtils
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.utils.MUtils
import model.Subtitle

/**
 * Stateless; the only outside inputs are the arguments and AppConfig's default clarity.
 */
object ClarityPicker {
    /**
     * Builds the subtitle-option list from the available stream URLs and
     * returns the subtitle chosen as the default.
     *
     * @param m3U8   cached offline item for this episode, or null for fresh stream
     * @param urls   map of quality-label → stream URL (e.g. "1080p" → "https://…")
     * @param source selected source/provider ID
     * @return Pair(bestSubtitle, allSubtitleOptions)
     */
    fun resolveClarityOptions(
        m3U8: DownloadItem?,
        urls: LinkedHashMap<String, String>,
        source: String
    ): Pair<Subtitle, ArrayList<Subtitle>> {
        val subtitles = arrayListOf<Subtitle>()
        var targetSubtitle = Subtitle()
        //默认清晰度
        val defaultClarity = AppConfig.instance.playClarityDefault
        if (m3U8 != null) {
            val offline = m3U8
            var offlinePlayUrl = ""
            if (urls.size > 0) {
                urls.entries.forEach {
                    // The clarity has "P"/"p" stripped before the substring match, so "720P"
                    // matches a key such as "720". The loop does not break, so the last matching
                    // key wins.
                    if (it.key.contains(offline.clarity.orEmpty().replace("P", "").replace("p", ""), ignoreCase = true)) {
                        offlinePlayUrl = it.value
                    }
                }
                // If no key matched, the first stream URL is used, which keeps the online fallback
                // non-empty whenever urls has entries.
                if (offlinePlayUrl.isEmpty()) {
                    offlinePlayUrl = urls.entries.iterator().next().value
                    LogUtils.e("videoOnLinUrl:$offlinePlayUrl")
                }
            }
            if (offline.url.orEmpty().contains(".mp4", true)) {
                "file://${MUtils.getSaveFileDirName(offline.saveKey)}/${offline.name}.mp4"
            } else {
                M3U8Downloader.getInstance().getM3U8Path(offline.saveKey)
            }.let { url ->
                val subtitle = Subtitle(
                    clarity = offline.clarity.orEmpty(),
                    source = source,
                    checked = true,
                    url = url,
                    httpUrl = offlinePlayUrl,
                    size = urls.size
                ).also {
                    targetSubtitle = it
                }
                subtitles.add(subtitle)
            }
        } else {
            urls.also { streams ->
                streams.entries.forEach {
                    // Keys without "auto" get a "P" suffix for display, so "1080" becomes "1080P"
                    // and "auto" stays "auto".
                    val clarity = if (!it.key.contains("auto", ignoreCase = true)) it.key + "P" else it.key
                    val subtitle = Subtitle(
                        clarity = clarity,
                        source = source,
                        checked = it.key.contains(defaultClarity, ignoreCase = true),
                        httpUrl = it.value,
                        url = it.value,
                        size = streams.size
                    )
                    if (it.key.contains(defaultClarity, ignoreCase = true)) {
                        // Only the first key that matches the default becomes the target, even
                        // though every matching option is marked checked.
                        if (targetSubtitle.clarity.isEmpty()) {
                            targetSubtitle = subtitle
                        }
                    }
                    subtitles.add(subtitle)
                }
            }
        }
        // This fallback also runs when the offline clarity is empty. It needs at least one option:
        // with m3U8 null and urls empty, subtitles[0] throws IndexOutOfBoundsException.
        if (targetSubtitle.clarity.isEmpty()) {
            targetSubtitle = subtitles[0]
        }
        return targetSubtitle to subtitles
    }
}
