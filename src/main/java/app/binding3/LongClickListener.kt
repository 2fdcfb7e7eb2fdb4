package app.binding3

import android.view.View

/** Runs a binding's click callback on a long press, and consumes the long press. */
class LongClickListener(private val listener: View.OnClickListener?) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        listener?.onClick(v)
        return true
    }
}
