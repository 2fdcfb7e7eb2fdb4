package app.notify

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.styles.NotifyStyle

/** Shows toasts on the main thread; a new toast replaces the one still showing. */
class NotifyStrategy {
    var application: Application? = null
    private val handler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    fun show(text: CharSequence, duration: Int, style: NotifyStyle?) {
        val app = application ?: return
        handler.post {
            current?.cancel()
            current = Toast.makeText(app, text, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).apply {
                if (style != null) setGravity(style.gravity, style.xOffset, style.yOffset)
                show()
            }
        }
    }
}
