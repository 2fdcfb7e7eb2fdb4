package app.android

import android.os.SystemClock
import android.view.View

/**
 * Sets [listener] as the view's click listener, dropping any click that comes within
 * [intervalMillis] of the last click passed on. A null listener clears the click listener.
 */
fun View.setSingleClickListener(intervalMillis: Int, listener: View.OnClickListener?) {
    setOnClickListener(listener?.let { SingleClickListener(intervalMillis.toLong(), it) })
}

/** Passes a click on to [listener] only when [intervalMillis] have passed since the last one. */
class SingleClickListener(
    private val intervalMillis: Long,
    private val listener: View.OnClickListener,
) : View.OnClickListener {
    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last == null || now - last >= intervalMillis) {
            lastClickTime = now
            listener.onClick(v)
        }
    }
}
