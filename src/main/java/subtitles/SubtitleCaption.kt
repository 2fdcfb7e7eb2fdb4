package subtitles

/** One caption: shown from [start] to [end]; [text] is HTML ("<br />" between lines). */
class SubtitleCaption {
    @JvmField var start: SubtitleTime? = null
    @JvmField var end: SubtitleTime? = null
    @JvmField var style: SubtitleStyle? = null
    @JvmField var text: String = ""
}
