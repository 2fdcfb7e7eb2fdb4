/*
 * Renders CatalogItem entries with the item_channel layout and CatalogItem.DIFF_CALLBACK. Each
 * non-null item is handed whole to ItemInfoBaseBinding, whose layout decides what is shown.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.ItemInfoBaseBinding
import model.CatalogItem

class ChannelAdapter : BindingListAdapter<CatalogItem, ViewDataBinding>(R.layout.item_channel, CatalogItem.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: CatalogItem?, position: Int) {
        // A null item sets nothing, so a recycled row keeps whatever it bound last.
        val itemBinding = binding as ItemInfoBaseBinding
        val catalogItem = item as CatalogItem?
        if (catalogItem != null) {
            itemBinding.setItem(catalogItem)
        }
    }
}
