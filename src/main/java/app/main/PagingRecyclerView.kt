package app.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.config2.UserCenterViewModel

/**
 * The empty state laid over a list: hidden while the list has items, shown (the "no data" text)
 * when it has none. It follows a paging adapter given to [setPagingAdapter], or is set directly.
 */
class PagingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val messageView = TextView(context).apply {
        gravity = Gravity.CENTER
        text = UserCenterViewModel.profileData.value.c_no_data
    }

    /** Whether the empty state shows. */
    @set:JvmName("updateNoData")
    var isNoData: Boolean = false
        set(value) {
            field = value
            visibility = if (value) VISIBLE else GONE
        }

    init {
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = GONE
    }

    fun setNoData(noData: Boolean) {
        isNoData = noData
    }

    /** Shows the empty state whenever a load of [adapter] ends with no items. */
    fun setPagingAdapter(adapter: PagingDataAdapter<*, *>?) {
        adapter?.addLoadStateListener { states ->
            if (states.refresh is LoadState.NotLoading) {
                isNoData = adapter.itemCount == 0
            }
        }
    }
}
