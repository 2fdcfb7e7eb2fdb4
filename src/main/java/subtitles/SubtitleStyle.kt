package subtitles

/** A named ASS/SSA style. */
class SubtitleStyle(@JvmField var name: String)
