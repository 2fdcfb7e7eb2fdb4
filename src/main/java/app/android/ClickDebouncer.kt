package app.android

import android.os.SystemClock
import android.view.View
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.WeakHashMap

/**
 * Debounced clicks: a click reaches the listener only when the interval has passed since the last
 * click that reached it on the same view. The last click time of each view is kept here (weakly)
 * until [clear]. Also binds a SwipeRefreshLayout to a paging adapter.
 */
object ClickDebouncer {
    private val lastClickTimes = WeakHashMap<View, Long>()

    /** Sets a debounced click listener on [view]; a null view does nothing, a null listener clears it. */
    @JvmStatic
    fun setDebouncedClick(view: View?, intervalMillis: Int, listener: View.OnClickListener?) {
        view ?: return
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            val last = lastClickTimes[v]
            if (last == null || now - last >= intervalMillis) {
                lastClickTimes[v] = now
                listener.onClick(v)
            }
        }
    }

    @JvmStatic
    fun bindClick(view: View?, intervalMillis: Int, listener: View.OnClickListener?) =
        setDebouncedClick(view, intervalMillis, listener)

    @JvmStatic
    fun bind(view: View?, intervalMillis: Int, listener: View.OnClickListener?) =
        setDebouncedClick(view, intervalMillis, listener)

    @JvmStatic
    fun debounceClick(view: View?, intervalMillis: Int, listener: View.OnClickListener?) =
        setDebouncedClick(view, intervalMillis, listener)

    /** Forgets the last click time kept for [view]. */
    @JvmStatic
    fun clear(view: View) {
        lastClickTimes.remove(view)
    }

    /**
     * A pull on [layout] refreshes [adapter]; the indicator is hidden once the adapter's refresh
     * has finished or failed.
     */
    @JvmStatic
    fun bindRefresh(layout: SwipeRefreshLayout, adapter: PagingDataAdapter<*, *>) {
        layout.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { states ->
            if (states.refresh !is LoadState.Loading) layout.isRefreshing = false
        }
    }

    @JvmStatic
    fun bindSwipeRefresh(layout: SwipeRefreshLayout, adapter: PagingDataAdapter<*, *>) =
        bindRefresh(layout, adapter)

    @JvmStatic
    fun bindTo(layout: SwipeRefreshLayout, adapter: PagingDataAdapter<*, *>) = bindRefresh(layout, adapter)
}

/** Debounced click listener, see [ClickDebouncer]. */
fun View.setDebounceClick(intervalMillis: Int, listener: View.OnClickListener?) =
    ClickDebouncer.setDebouncedClick(this, intervalMillis, listener)

fun View.debounceClick(intervalMillis: Int, listener: View.OnClickListener?) =
    ClickDebouncer.setDebouncedClick(this, intervalMillis, listener)

fun View.clicks(intervalMillis: Int, block: View.OnClickListener?) =
    ClickDebouncer.setDebouncedClick(this, intervalMillis, block)

/** Pull to refresh [adapter], see [ClickDebouncer.bindRefresh]. */
fun SwipeRefreshLayout.debounce(adapter: PagingDataAdapter<*, *>) = ClickDebouncer.bindRefresh(this, adapter)

fun SwipeRefreshLayout.bind(adapter: PagingDataAdapter<*, *>) = ClickDebouncer.bindRefresh(this, adapter)
