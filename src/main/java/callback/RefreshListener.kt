package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh callback of a binding: set on a [SwipeRefreshLayout], it hands the layout's
 * [sourceId] back to the binding when the user pulls to refresh.
 */
open class RefreshListener(
    private val listener: RefreshHandler,
    private val sourceId: Int,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        listener.onRefresh(sourceId)
    }

    /** Implemented by the binding; [sourceId] tells which layout was pulled. */
    interface RefreshHandler {
        fun onRefresh(sourceId: Int)
    }
}
