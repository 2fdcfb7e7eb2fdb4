package subtitles

import java.util.TreeMap

/**
 * A parsed subtitle file: [captions] keyed by start time in ms, [styles] by name, and the
 * [warnings] the parser collected.
 */
class SubtitleFile {
    @JvmField val captions = TreeMap<Int, SubtitleCaption>()
    @JvmField val styles = HashMap<String, SubtitleStyle>()
    @JvmField var warnings: String = ""

    /** Ends parsing: styles that no caption uses are dropped. */
    fun finish() {
        val used = captions.values.mapNotNull { it.style?.name }.toSet()
        styles.keys.retainAll(used)
    }

    /** The caption showing at [ms], or null between captions. */
    fun captionAt(ms: Long): SubtitleCaption? =
        captions.headMap(ms.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), true).values.lastOrNull {
            (it.start?.mseconds ?: 0) <= ms && ms < (it.end?.mseconds ?: 0)
        }
}
