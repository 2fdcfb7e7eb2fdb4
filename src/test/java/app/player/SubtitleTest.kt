package app.player

import android.app.Activity
import android.os.Looper
import app.storage.ZipHelper
import app.subtitle.SubtitleParser
import net.CaptionTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitUntil
import java.io.File

/** Subtitle files are parsed by app.subtitle.SubtitleParser and shown by net.CaptionTextView. */
@RunWith(RobolectricTestRunner::class)
class SubtitleTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun file(name: String, text: String, charset: String = "UTF-8"): File =
        tmp.newFile(name).apply { writeBytes(text.toByteArray(charset(charset))) }

    private fun parse(f: File) = f.inputStream().use { SubtitleParser.parse(it, f.path, f.path) }

    @Test
    fun captionViewShowsTheCaptionOfTheTimeFromAnSrtFile() {
        val srt = file("movie.en.srt", "1\n00:00:01,000 --> 00:00:02,500\nHello <i>there</i>\nline two\n\n2\n00:00:03,000 --> 00:00:04,000\nBye\n")
        // attached, as in the player
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CaptionTextView(activity).also { activity.setContentView(it) }
        view.setSubtitlePath(srt.path)
        waitUntil { view.controller.subtitles != null }
        for ((ms, shown) in listOf(1_200L to "Hello there\nline two", 2_700L to "", 3_500L to "Bye")) {
            view.setTime(ms)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, view.text.toString())
        }
        view.controller.stop()
    }

    @Test
    fun vttCuesAreKeyedByStartAndTheHeaderIsSkipped() {
        val vtt = parse(file("a.vtt", "WEBVTT\n\n00:01.000 --> 00:02.000\nfirst\n\n1:00:00.500 --> 1:00:01.000\nlate"))
        assertEquals(listOf(1_000, 3_600_500), vtt.captions.keys.toList())
        assertEquals(2_000, vtt.captions[1_000]!!.end!!.mseconds)
        assertEquals("late", vtt.captions[3_600_500]!!.text)
        // Windows line ends, and a cue identifier before the timing line
        val windows = parse(file("c.vtt", "WEBVTT\r\n\r\nintro\r\n00:01.000 --> 00:02.000\r\nfirst\r\n\r\n00:03.000 --> 00:04.000\r\nsecond"))
        assertEquals(listOf("first", "second"), windows.captions.values.map { it.text })
    }

    @Test
    fun anAssFileEndingWithItsEventsOrWithAnEmptyTitleKeepsItsCaptions() {
        val events = "[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n" +
            "Dialogue: 0,0:00:02.00,0:00:04.50,Main,,0,0,0,,Hi\n"
        val endsInEvents = parse(file("d.ass", "[Script Info]\nScript Type: v4.00+\n\n[V4+ Styles]\nFormat: Name, Fontname, Fontsize\n" +
            "Style: Main,Arial,20\nStyle: Unused,Arial,20\n\n" + events))
        assertEquals("Hi", endsInEvents.captions[2_000]!!.text)
        assertFalse(endsInEvents.warnings.contains("unexpected end of file"))
        // finish() ran: it keeps only the styles captions use
        assertEquals(setOf("Main"), endsInEvents.styles.keys)
        val untitled = parse(file("e.ass", "[Script Info]\nTitle:\nScript Type: v4.00+\n\n" + events + "[End]\n\n"))
        assertEquals("Hi", untitled.captions[2_000]!!.text)
    }

    @Test
    fun aWindows1252SrtWhoseFirstNonAsciiLetterComesLateKeepsIt() {
        val srt = file("f.srt", "1\n00:00:01,000 --> 00:00:02,000\n" + "a".repeat(9_000) + "\n\n2\n00:00:03,000 --> 00:00:04,000\ncafé\n", "windows-1252")
        assertEquals("café", parse(srt).captions.values.last().text)
    }

    @Test
    fun assDialoguesUseTheFormatColumnsAndTheTimer() {
        // here the file ends outside a section, after [End]
        val ass = parse(
            file(
                "b.ass", "[Script Info]\nScript Type: v4.00+\nTimer: 200,0000\n\n[V4+ Styles]\n" +
                    "Format: Name, Fontname, Fontsize\nStyle: Main,Arial,20\nStyle: Unused,Arial,20\n\n[Events]\n" +
                    "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n" +
                    "Dialogue: 0,0:00:02.00,0:00:04.50,Main,,0,0,0,,{\\b1}Hi, you\\Nthere\n[End]\n\n"
            )
        )
        // Timer 200 plays the script at double speed
        val caption = ass.captions[1_000]!!
        assertEquals(2_250, caption.end!!.mseconds)
        assertEquals("Hi, you<br />there", caption.text)
        assertEquals("Main", caption.style!!.name)
        // finish() keeps only the styles captions use
        assertEquals(setOf("Main"), ass.styles.keys)
    }

    @Test
    fun aDownloadThatIsNoZipIsNotTakenAsSubtitles() {
        assertFalse(ZipHelper.extract(file("xx.zip", "<html>not found</html>"), File(tmp.root, "xx").path))
    }

    @Test
    fun latin1FilesAreReadInTheirOwnCharset() {
        val f = file("c.srt", "1\n00:00:01,000 --> 00:00:02,000\nCafé\n", "windows-1252")
        assertEquals("Café", parse(f).captions[1_000]!!.text)
    }
}
