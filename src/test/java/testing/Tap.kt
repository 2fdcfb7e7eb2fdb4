package testing

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf

/** Taps [view] as a finger would: only a shown, sized and enabled view can be tapped; then runs the main looper. */
fun tap(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0 && view.isEnabled) {
        "$view cannot be tapped: shown=${view.isShown} size=${view.width}x${view.height} enabled=${view.isEnabled}"
    }
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
