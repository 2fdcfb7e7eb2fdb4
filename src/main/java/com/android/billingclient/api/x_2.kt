package com.android.billingclient.api

import subtitles.SubtitleCaption
import subtitles.SubtitleFile
import subtitles.SubtitleStyle
import subtitles.SubtitleTime

/** The ASS/SSA line readers of app.subtitle.SubtitleParser: `Style:` ([k]) and `Dialogue:` ([j]) lines. */
object x_2 {

    /** A `Style:` line: [values] in the order the section's `Format:` columns [format] give. */
    @JvmStatic
    fun k(values: Array<String>, format: Array<String>, line: Int, isV4plus: Boolean, warnings: String): SubtitleStyle {
        val i = format.indexOfFirst { it.trim().equals("Name", true) }
        return SubtitleStyle(if (i in values.indices) values[i].trim() else "Default")
    }

    /**
     * A `Dialogue:` line. Times are "h:mm:ss.cs", scaled by the script's [timer] (100 = real speed);
     * override tags `{...}` are dropped and `\N` line breaks become "<br />".
     */
    @JvmStatic
    fun j(values: Array<String>, format: Array<String>, timer: Float, file: SubtitleFile): SubtitleCaption {
        val caption = SubtitleCaption()
        format.forEachIndexed { i, name ->
            if (i >= values.size) return@forEachIndexed
            val v = values[i].trim()
            when (name.trim().lowercase()) {
                "start" -> caption.start = SubtitleTime("h:mm:ss.cs", v)
                "end" -> caption.end = SubtitleTime("h:mm:ss.cs", v)
                "style" -> caption.style = file.styles[v]
                "text" -> caption.text = values[i].replace(Regex("\\{[^}]*\\}"), "")
                    .replace("\\N", "<br />").replace("\\n", "<br />").replace("\\h", " ").trim()
            }
        }
        if (timer != 100f) {
            caption.start?.let { it.mseconds = (it.mseconds / (timer / 100)).toInt() }
            caption.end?.let { it.mseconds = (it.mseconds / (timer / 100)).toInt() }
        }
        if (caption.start == null) caption.start = SubtitleTime("ms", "0")
        if (caption.end == null) caption.end = SubtitleTime("ms", "0")
        return caption
    }
}
