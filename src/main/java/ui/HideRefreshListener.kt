/*
 * Stops the home screen's pull-to-refresh spinner when given true; false does nothing, and a
 * missing binding is skipped.
 */
package ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HideRefreshListener(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val shouldClearSpinner = p1
        if (shouldClearSpinner) {
            val refreshLayout: SwipeRefreshLayout? = fragment.binding?.refreshLayout
            refreshLayout?.isRefreshing = false
        }
    }
}
