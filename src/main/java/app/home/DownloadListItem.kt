/*
 * Adapter for download rows that fills each row's binding with a DownloadItem and builds the
 * count, title and info text from it. Titles of TV shows get the season added, and the info line
 * says TV Shows or Movies with the size. The outside selection flag decides whether each row's
 * select image shows the item's selected state.
 */
package app.home

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.DownloadItemBinding2
import app.home.list.DownloadItem
import com.b.R

class DownloadListItem : BindingListAdapter<DownloadItem, ViewDataBinding>(R.layout.item_download, DownloadItem.DIFF_CALLBACK) {
    /** The row click handler, as the download tabs name it. */
    var itemClickHandler: ((View, DownloadItem?, Int) -> Unit)?
        get() = clickListener
        set(value) {
            // Reads and writes go straight to the inherited clickListener, so there is no separate
            // backing field.
            clickListener = value
        }


    /**
     * Read on each bind, but nothing here refreshes the list, so a change only shows in rows bound
     * later.
     */
    var showSelection = false

    override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: DownloadItem?,
        position: Int
    ) {
        val itemBinding = binding as DownloadItemBinding2
        val downloadItem = item as DownloadItem?
        downloadItem?.let {
            itemBinding.setItem(it)
            itemBinding.setShowSelection(showSelection)
            itemBinding.tvCount.text = it.count.toString()
            itemBinding.tvTitle.text = if (it.isTvShow) {
                // Season 0 shows the bare title, and season 2 shows the title followed by Season
                // 2.
                if (it.season == 0) {
                    it.title
                } else {
                    "${it.title} Season ${it.season}"
                }
            } else {
                it.title
            }
            itemBinding.tvInfo.text = if (it.isTvShow) {
                "TV Shows"
            } else {
                "Movies · ${it.size}"
            }
            // Only set while selection is shown; otherwise the image keeps whatever selected state
            // it already had.
            if (showSelection) {
                itemBinding.imgSelect.isSelected = it.selected
            }
        }
    }
}
