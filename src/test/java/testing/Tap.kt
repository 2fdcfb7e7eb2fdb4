package testing

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Taps [view] as a finger would: only a shown, sized and enabled view can be tapped; then runs the main looper. */
fun tap(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0 && view.isEnabled) {
        "$view cannot be tapped: shown=${view.isShown} size=${view.width}x${view.height} enabled=${view.isEnabled}"
    }
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets the main looper's clock run on, so animations (drawer, refresh header) end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** A finger on [view] put down at [y] and moved [step] px ten times, then lifted. */
fun drag(view: View, y: Float, step: Float) {
    for ((i, action) in (listOf(MotionEvent.ACTION_DOWN) + List(10) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP).withIndex()) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, i * 16L, action, 100f, y + i * step, 0))
    }
}
