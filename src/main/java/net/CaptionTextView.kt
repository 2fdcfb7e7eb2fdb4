package net

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.subtitle.CaptionUpdater
import app.subtitle.SubtitleParser
import app.subtitle.WindowStyleHelper
import com.apkfuns.logutils.LogUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import subtitles.SubtitleCaption
import subtitles.SubtitleFile
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * The caption line of the player: [setSubtitlePath] parses a subtitle file (local path or URL)
 * with [SubtitleParser] on a worker thread, and [controller] then shows the caption for the
 * player's position every [CaptionController.TICK_MS].
 */
class CaptionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs), WindowStyleHelper.CaptionView {

    @JvmField val controller = CaptionController(this)

    fun setSubtitlePath(path: String?) = controller.load(path)

    /** Shows the caption at [ms] at once, before the next tick reads the player's position. */
    fun setTime(ms: Long) = controller.showAt(ms)

    class CaptionController(private val view: CaptionTextView) {
        /** The player whose position picks the caption. */
        @JvmField var player: GSYVideoView? = null
        @JvmField var handlerThread: HandlerThread? = null
        @JvmField var handler: Handler? = null
        @JvmField var subtitles: SubtitleFile? = null
        @JvmField var currentSubtitle: SubtitleCaption? = null

        fun load(path: String?) {
            stop()
            if (path.isNullOrBlank()) return
            val thread = HandlerThread("subtitle").also { it.start() }
            handlerThread = thread
            val h = Handler(thread.looper)
            handler = h
            h.post {
                val parsed = try {
                    open(path).use { SubtitleParser.parse(it, path, path) }
                } catch (e: Exception) {
                    LogUtils.w(e)
                    null
                }
                view.post {
                    if (handler === h) {
                        subtitles = parsed
                        h.post(ticker)
                    }
                }
            }
        }

        private fun open(path: String): InputStream =
            if (path.startsWith("http://") || path.startsWith("https://")) URL(path).openStream() else File(path).inputStream()

        private val ticker = object : Runnable {
            override fun run() {
                val p = player
                // The player's engine is read on the main thread only.
                if (p != null && p.currentState == GSYVideoView.CURRENT_STATE_PLAYING) view.post { showAt(p.currentPositionWhenPlaying) }
                handler?.postDelayed(this, TICK_MS)
            }
        }

        fun showAt(ms: Long) {
            val caption = subtitles?.captionAt(ms)
            if (caption === currentSubtitle) return
            currentSubtitle = caption
            // Shown at once (this runs on the main thread): a posted update could land after the player cleared the line.
            CaptionUpdater(view).also { it.caption = caption }.run()
        }

        fun stop() {
            handlerThread?.quit()
            handlerThread = null
            handler?.removeCallbacksAndMessages(null)
            handler = null
            subtitles = null
            currentSubtitle = null
        }

        companion object {
            const val TICK_MS = 100L
        }
    }
}
