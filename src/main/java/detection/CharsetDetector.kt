package detection

import java.net.URL
import java.nio.charset.Charset

/** One way to tell the charset of a text from its first bytes; null when it cannot tell. */
interface CharsetListener {
    fun detect(bytes: ByteArray, length: Int): Charset?
}

/**
 * Reads the start of a text and asks its [listeners] in the order they were added; the first
 * answer wins.
 */
class CharsetDetector {

    @JvmField val listeners: MutableSet<CharsetListener> = LinkedHashSet()

    fun detect(url: URL): Charset? {
        val buf = ByteArray(SAMPLE)
        var len = 0
        url.openStream().use { input ->
            while (len < SAMPLE) {
                val n = input.read(buf, len, SAMPLE - len)
                if (n < 0) break
                len += n
            }
        }
        return listeners.firstNotNullOfOrNull { it.detect(buf, len) }
    }

    companion object {
        const val SAMPLE = 64 * 1024
        @JvmField var instance: CharsetDetector? = null
    }
}

private fun ByteArray.hasBom(length: Int) = length >= 2 &&
    ((this[0] == 0xFE.toByte() && this[1] == 0xFF.toByte()) || (this[0] == 0xFF.toByte() && this[1] == 0xFE.toByte()) ||
        (length >= 3 && this[0] == 0xEF.toByte() && this[1] == 0xBB.toByte() && this[2] == 0xBF.toByte()))

/**
 * The statistical guess for 8-bit text without a byte order mark: UTF-8 when the bytes decode as
 * UTF-8 (a sequence cut at the sample end counts), else windows-1252. Pure ASCII is left to
 * [EncodingListener].
 */
class DetectorListener : CharsetListener {
    override fun detect(bytes: ByteArray, length: Int): Charset? {
        if (bytes.hasBom(length) || (0 until length).all { bytes[it] >= 0 }) return null
        var i = 0
        while (i < length) {
            val b = bytes[i].toInt() and 0xFF
            val n = when {
                b < 0x80 -> 0
                b in 0xC2..0xDF -> 1
                b in 0xE0..0xEF -> 2
                b in 0xF0..0xF4 -> 3
                else -> return Charset.forName("windows-1252")
            }
            for (k in 1..n) {
                if (i + k >= length) return Charsets.UTF_8
                if ((bytes[i + k].toInt() and 0xC0) != 0x80) return Charset.forName("windows-1252")
            }
            i += n + 1
        }
        return Charsets.UTF_8
    }
}

/** Text of 7-bit bytes only (no zero bytes) is US-ASCII. */
class EncodingListener : CharsetListener {
    override fun detect(bytes: ByteArray, length: Int): Charset? =
        if (length > 0 && (0 until length).all { bytes[it] > 0 }) Charsets.US_ASCII else null

    companion object {
        @JvmField var instance: EncodingListener? = null
    }
}

/** A byte order mark names UTF-8, UTF-16BE or UTF-16LE. */
class ByteOrderListener : CharsetListener {
    override fun detect(bytes: ByteArray, length: Int): Charset? = when {
        length >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte() -> Charsets.UTF_8
        length >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte() -> Charsets.UTF_16BE
        length >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte() -> Charsets.UTF_16LE
        else -> null
    }

    companion object {
        @JvmField var instance: ByteOrderListener? = null
    }
}

/** A charset the text declares itself: `<meta charset=..>`, `content="..; charset=.."` or `<?xml encoding=".."?>`. */
class HtmlCharsetListener : CharsetListener {
    private val regex = Regex("(?:charset|encoding)\\s*=\\s*[\"']?([A-Za-z0-9._:-]+)", RegexOption.IGNORE_CASE)

    override fun detect(bytes: ByteArray, length: Int): Charset? {
        val name = regex.find(String(bytes, 0, minOf(length, 4096), Charsets.ISO_8859_1))?.groupValues?.get(1) ?: return null
        return runCatching { Charset.forName(name) }.getOrNull()
    }

    companion object {
        @JvmField var instance: HtmlCharsetListener? = null
    }
}
