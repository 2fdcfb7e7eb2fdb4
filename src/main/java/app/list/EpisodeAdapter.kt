/*
 * Lists episode AppItems in item_video_episode, labelling every row with the category given at
 * construction and showing checked items as loading. The title shown is trimmed and may gain an
 * episode prefix.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.ViewStateBinding
import model.AppItem

class EpisodeAdapter(val category: String) : BindingListAdapter<AppItem, ViewDataBinding>(R.layout.item_video_episode, AppItem.ITEM_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: AppItem?, position: Int) {
        val itemBinding = binding as ViewStateBinding
        val appItem = item as AppItem?
        if (appItem != null) {
            itemBinding.setMessage(category)
            // Writes name into the item's own title when the title is empty, so the shared list
            // data changes and the prefix check below sees the name.
            if (appItem.title.isEmpty()) {
                appItem.title = appItem.name
            }
            itemBinding.resetState()
            itemBinding.setLoading(appItem.checked)
            // Ids with 8 or more integer digits (e.g. 12345678) whose title lacks "Ep" in any case
            // get "Eps " and the 1-based position.
            itemBinding.setTitle(
                if (appItem.id.toDouble().toInt().toString().length >= 8 && !appItem.title.contains("Ep", true))
                    "Eps " + (position + 1) + ": " + appItem.title.trim()
                else appItem.title.trim()
            )
        }
    }
}
