/*
 * List adapter that binds download items to episode rows, optionally showing a selection state for
 * each row.
 */
package app.home

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.ItemDownloadFinishTvBinding
import app.home.list.DownloadItem
import com.b.R

class EpisodeItemAdapter :
    BindingListAdapter<DownloadItem, ItemDownloadFinishTvBinding>(
        R.layout.item_download_finish_tv,
        DownloadItem.diffCallback
    ) {
    /**
     * When true, each row's favourite view reflects the item's selection; set it before rows are
     * bound.
     */
    var selectable = false

    override fun bindItem(
        holder: BindingViewHolder<ItemDownloadFinishTvBinding>,
        binding: ItemDownloadFinishTvBinding,
        item: DownloadItem?,
        position: Int
    ) {
        // Null items leave the row's previous content in place.
        item ?: return
        binding.also {
            it.poster = item
            it.favorite = selectable
            it.titleView.text = "Episode ${item.episode}"
            // When not selectable, the favourite view's selection state is left as it was.
            if (selectable) it.favoriteView.isSelected = item.isSelected
            // Joins the two info texts with a middle dot.
            it.ratingView.text = "${item.leadingInfo} \u00b7 ${item.trailingInfo}"
        }
    }
}
