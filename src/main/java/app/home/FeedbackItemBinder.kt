/*
 * List adapter for Banner2 rows in the item_feedback layout, diffed with Banner2.DIFF_CALLBACK,
 * that puts each item into the row binding's data variable.
 */
package app.home

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.ItemImageBinding
import com.b.R
import model.Banner2

class FeedbackItemBinder : BindingListAdapter<Banner2, ViewDataBinding>(R.layout.item_feedback, Banner2.DIFF_CALLBACK) {
    /** The row click handler ([clickListener]) under the name the history screen sets. */
    var onItemClick: ((View, Banner2?, Int) -> Unit)?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    /**
     * The binding must be an ItemImageBinding or the cast throws, and a null item sets nothing, so
     * a recycled row keeps its earlier data.
     */
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Banner2?, position: Int) {
        (binding as ItemImageBinding).apply {
            (item as Banner2?)?.let { data = it }
        }
    }
}
