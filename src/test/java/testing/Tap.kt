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

/** A finger put down and lifted at the centre of [view] through its window: whatever the window shows on top there gets it. */
fun tapAt(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "$view is not shown with a size" }
    val at = IntArray(2).also(view::getLocationInWindow)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50L * action, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
