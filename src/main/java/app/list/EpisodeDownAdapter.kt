/*
 * Shows episodes as numbered rows in item_video_episode_down, each enabled according to its added
 * flag. Tapping a row sets that flag and redraws the row.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import android.view.View
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.ImageTextBinding2
import model.AppItem

class EpisodeDownAdapter : BindingListAdapter<AppItem, ViewDataBinding>(R.layout.item_video_episode_down, AppItem.ITEM_CALLBACK) {
    /**
     * Default handler returned by getClickListener. It changes the tapped item in place and calls
     * notifyItemChanged, so bindItem runs again and enables the row. Assigning another lambda or
     * null here changes click handling.
     */
    @JvmField
    var clickListener2: ((View, AppItem?, Int) -> Unit)? = { view, item, position ->
        if (item != null) {
            item.added = true
        }
        notifyItemChanged(position)
    }

    override fun getClickListener(): ((View, AppItem?, Int) -> Unit)? {
        return clickListener2
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: AppItem?, position: Int) {
        val itemBinding = binding as ImageTextBinding2
        val appItem = item as AppItem?
        if (appItem != null) {
            // The label is the 1-based position; for example, adapter position 4 shows "5".
            itemBinding.setTitle((position + 1).toString())
            itemBinding.setEnabled(appItem.added)
        }
    }
}
