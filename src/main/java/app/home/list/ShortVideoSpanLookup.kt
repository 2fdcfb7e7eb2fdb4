/*
 * Gives view types 3 and 6 a span of 1 and every other type a span of columnCount. For example,
 * with columnCount 2, type 3 takes one cell and the others take two.
 */
package app.home.list

import androidx.recyclerview.widget.GridLayoutManager
import app.config2.UserCenterViewModel

internal class ShortVideoSpanLookup(private val adapter: HomeListFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val itemViewType = adapter.adapter.getItemViewType(position)
        return if (itemViewType != 3 && itemViewType != 6) UserCenterViewModel.instance.columnCount else 1
    }
}
