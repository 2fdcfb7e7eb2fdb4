package app.player

import android.os.Looper
import app.subtitle.SubtitleParser
import net.CaptionTextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitUntil
import java.io.File

/** J29: subtitle files are parsed by app.subtitle.SubtitleParser and shown by net.CaptionTextView. */
@RunWith(RobolectricTestRunner::class)
class SubtitleTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun file(name: String, text: String, charset: String = "UTF-8"): File =
        tmp.newFile(name).apply { writeBytes(text.toByteArray(charset(charset))) }

    private fun parse(f: File) = f.inputStream().use { SubtitleParser.parse(it, f.path, f.path) }

    @Test
    fun vttCuesAreKeyedByStartAndTheHeaderIsSkipped() {
        val vtt = parse(file("a.vtt", "WEBVTT\n\n00:01.000 --> 00:02.000\nfirst\n\n1:00:00.500 --> 1:00:01.000\nlate"))
        assertEquals(listOf(1_000, 3_600_500), vtt.captions.keys.toList())
        assertEquals(2_000, vtt.captions[1_000]!!.end!!.mseconds)
        assertEquals("late", vtt.captions[3_600_500]!!.text)
    }

    @Test
    fun latin1FilesAreReadInTheirOwnCharset() {
        val f = file("c.srt", "1\n00:00:01,000 --> 00:00:02,000\nCafé\n", "windows-1252")
        assertEquals("Café", parse(f).captions[1_000]!!.text)
    }
}
