package parsers

import subtitles.SubtitleCaption
import subtitles.SubtitleFile
import subtitles.SubtitleTime
import java.io.InputStream

/**
 * The .stl and .ttml parser: EBU STL (binary: a 1024-byte GSI header, then 128-byte TTI blocks)
 * and, when the content is XML, TTML (`<p begin=".." end="..">`).
 */
object BinaryCaptionParser {

    @JvmStatic
    fun parse(input: InputStream): SubtitleFile {
        val bytes = input.use { it.readBytes() }
        val head = String(bytes, 0, minOf(bytes.size, 64), Charsets.UTF_8).trimStart('\uFEFF', ' ', '\r', '\n', '\t')
        return if (head.startsWith("<")) parseTtml(String(bytes, Charsets.UTF_8)) else parseStl(bytes)
    }

    private fun add(file: SubtitleFile, caption: SubtitleCaption) {
        var key = caption.start!!.mseconds
        while (file.captions.containsKey(key)) key++
        file.captions[key] = caption
    }

    private fun parseStl(bytes: ByteArray): SubtitleFile {
        val file = SubtitleFile()
        if (bytes.size < 1024) {
            file.warnings += "File too short for an EBU STL header.\n\n"
            return file
        }
        // disk format code "STL25.01" / "STL30.01" gives the frame rate of the time codes
        val fps = String(bytes, 3, 8, Charsets.ISO_8859_1).substring(3, 5).toIntOrNull() ?: 25
        var caption: SubtitleCaption? = null
        var pos = 1024
        while (pos + 128 <= bytes.size) {
            val b = bytes.copyOfRange(pos, pos + 128)
            pos += 128
            if (b[15].toInt() == 1) continue // comment block
            fun tc(o: Int) = ((b[o].toInt() and 0xFF) * 3600 + (b[o + 1].toInt() and 0xFF) * 60 + (b[o + 2].toInt() and 0xFF)) * 1000 +
                (b[o + 3].toInt() and 0xFF) * 1000 / fps
            val text = StringBuilder()
            for (i in 16 until 128) {
                val c = b[i].toInt() and 0xFF
                when {
                    c == 0x8A -> if (text.isNotEmpty() && !text.endsWith("<br />")) text.append("<br />")
                    c == 0x8F -> break
                    c in 0x20..0x7E || c >= 0xA0 -> text.append(c.toChar())
                }
            }
            val current = caption ?: SubtitleCaption().apply {
                start = SubtitleTime("ms", "0").also { it.mseconds = tc(5) }
                end = SubtitleTime("ms", "0").also { it.mseconds = tc(9) }
            }
            current.text += text.toString().removeSuffix("<br />").trim()
            // extension block number 0xFF marks the last block of a subtitle
            if ((b[3].toInt() and 0xFF) == 0xFF) {
                add(file, current)
                caption = null
            } else {
                caption = current
            }
        }
        return file
    }

    private val pRegex = Regex("<(?:\\w+:)?p\\b([^>]*)>(.*?)</(?:\\w+:)?p>", RegexOption.DOT_MATCHES_ALL)
    private fun attr(attrs: String, name: String) = Regex("\\b$name=\"([^\"]*)\"").find(attrs)?.groupValues?.get(1)

    private fun ttmlTime(value: String): Int {
        val v = value.trim()
        return when {
            v.endsWith("ms") -> v.removeSuffix("ms").toDouble().toInt()
            v.endsWith("s") -> (v.removeSuffix("s").toDouble() * 1000).toInt()
            // hh:mm:ss:ff counts frames, taken at 25 per second
            v.count { it == ':' } == 3 -> v.substringBeforeLast(':').let { SubtitleTime("hh:mm:ss", it).mseconds } +
                v.substringAfterLast(':').toInt() * 40
            else -> SubtitleTime("hh:mm:ss.ms", v).mseconds
        }
    }

    private fun parseTtml(xml: String): SubtitleFile {
        val file = SubtitleFile()
        for (m in pRegex.findAll(xml)) {
            val attrs = m.groupValues[1]
            val begin = attr(attrs, "begin") ?: continue
            val endValue = attr(attrs, "end")
            val dur = attr(attrs, "dur")
            try {
                val startMs = ttmlTime(begin)
                val endMs = if (endValue != null) ttmlTime(endValue) else startMs + (dur?.let { ttmlTime(it) } ?: 0)
                add(file, SubtitleCaption().apply {
                    start = SubtitleTime("ms", "0").also { it.mseconds = startMs }
                    end = SubtitleTime("ms", "0").also { it.mseconds = endMs }
                    text = m.groupValues[2].replace(Regex("<(?:\\w+:)?br\\s*/?>"), "<br />")
                        .replace(Regex("<(?!br />)[^>]+>"), "").trim()
                })
            } catch (e: NumberFormatException) {
                file.warnings += "Invalid time: $begin\n\n"
            }
        }
        return file
    }
}
