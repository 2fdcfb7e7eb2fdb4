package callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * The load-more callback of a binding on a SmartRefreshLayout: scrolling past the end calls the
 * binding's [Listener.onLoadMore].
 */
open class LoadMoreCallback(private val listener: Listener) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        listener.onLoadMore()
    }

    interface Listener {
        fun onLoadMore()
    }
}
