package callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The refresh callback of a binding on a SmartRefreshLayout: a pull to refresh calls the binding's
 * [Listener.onRefresh].
 */
open class RefreshCallback(private val listener: Listener) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        listener.onRefresh()
    }

    interface Listener {
        fun onRefresh()
    }
}
