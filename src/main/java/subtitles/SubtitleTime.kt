package subtitles

/**
 * A caption time read from text in [format]: "hh:mm:ss,ms" (SRT), "h:mm:ss.ms", "hh:mm:ss.ms" and
 * "mm:ss.ms" (WebVTT), "h:mm:ss.cs" (ASS, hundredths). [mseconds] is the time in milliseconds.
 */
class SubtitleTime(format: String, value: String) {

    @JvmField var mseconds: Int = parse(format, value.trim())

    private fun parse(format: String, value: String): Int {
        val parts = value.split(':')
        val last = parts.last().split('.', ',')
        var ms = last[0].trim().toInt() * 1000
        if (last.size > 1) {
            val frac = last[1].trim()
            // hundredths in ASS; WebVTT/SRT carry up to three digits of milliseconds
            ms += if (format.endsWith("cs")) frac.toInt() * 10 else frac.padEnd(3, '0').take(3).toInt()
        }
        if (parts.size > 1) ms += parts[parts.size - 2].trim().toInt() * 60_000
        if (parts.size > 2) ms += parts[parts.size - 3].trim().toInt() * 3_600_000
        return ms
    }
}
