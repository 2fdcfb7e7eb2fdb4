package callback

import android.view.View

/**
 * The click callback of a binding: a [View.OnClickListener] set on one bound view that hands that
 * view's [sourceId] back to the binding, which decides what the click does.
 */
open class ClickListener(
    private val listener: ClickHandler,
    private val sourceId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onClick(sourceId)
    }

    /** Implemented by the binding; [sourceId] tells which of its views was clicked. */
    interface ClickHandler {
        fun onClick(sourceId: Int)
    }
}
