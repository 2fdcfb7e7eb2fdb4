/*
 * List adapter that shows each ChartItem's title in an item_home_hot_text row, with
 * ChartItem.DIFF_CALLBACK deciding which rows change.
 */
package app.home

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.SingleTextBinding5
import com.b.R
import model.ChartItem

class HomeHotTextBinder : BindingListAdapter<ChartItem, ViewDataBinding>(R.layout.item_home_hot_text, ChartItem.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: ChartItem?, position: Int) {
        (binding as SingleTextBinding5).apply {
            // A null item makes the title null, which leaves the label empty.
            labelText.text = (item as ChartItem?)?.title
        }
    }
}
