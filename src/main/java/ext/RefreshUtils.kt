package ext

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh over a paging list. */
object RefreshUtils {
    /** Pulling [refreshLayout] reloads [adapter]; the spinner stops once the reload has ended. */
    @JvmStatic
    fun bind(refreshLayout: SwipeRefreshLayout, adapter: PagingDataAdapter<*, *>) {
        refreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { states ->
            if (states.refresh !is LoadState.Loading) refreshLayout.isRefreshing = false
        }
    }
}
