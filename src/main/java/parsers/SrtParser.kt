package parsers

import subtitles.SubtitleCaption
import subtitles.SubtitleFile
import subtitles.SubtitleTime
import java.io.InputStream
import java.nio.charset.Charset

/** SubRip (.srt): numbered blocks of "start --> end" and text lines, separated by blank lines. */
object SrtParser {

    @JvmStatic
    fun parse(input: InputStream, charset: String?): SubtitleFile {
        val file = SubtitleFile()
        val lines = input.bufferedReader(Charset.forName(charset ?: "UTF-8")).use { it.readLines() }
            .map { it.removePrefix("\uFEFF").trim() }
        var i = 0
        while (i < lines.size) {
            // the cue number is optional in practice; the timing line is what starts a cue
            if (!lines[i].contains("-->")) {
                i++
                continue
            }
            val times = lines[i].split("-->")
            i++
            val text = StringBuilder()
            while (i < lines.size && lines[i].isNotEmpty()) {
                if (text.isNotEmpty()) text.append("<br />")
                text.append(lines[i])
                i++
            }
            try {
                val caption = SubtitleCaption().apply {
                    start = SubtitleTime("hh:mm:ss,ms", times[0])
                    end = SubtitleTime("hh:mm:ss,ms", times[1].trim().substringBefore(' '))
                    this.text = text.toString()
                }
                var key = caption.start!!.mseconds
                while (file.captions.containsKey(key)) key++
                file.captions[key] = caption
            } catch (e: NumberFormatException) {
                file.warnings += "Invalid time at: ${times.joinToString("-->")}\n\n"
            }
        }
        return file
    }
}
