package app.notify

import android.app.Application
import app.styles.NotifyStyle

/**
 * The app's toast front, set up once by MainApplication.onCreate: the application, the strategy that shows
 * a toast and the style (gravity and offsets) it is shown with.
 */
object Notifier {
    var application: Application? = null
    var strategy: NotifyStrategy? = null
    var style: NotifyStyle? = null

    /** Shows [text] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG); blank text shows nothing. */
    fun show(text: CharSequence?, duration: Int = 0) {
        if (text.isNullOrBlank()) return
        strategy?.show(text, duration, style)
    }
}
