/*
 * Renders CatalogItem entries in the item_channel_data layout, sharing CatalogItem.DIFF_CALLBACK
 * with the other catalog adapters. Binding casts to TwoTextBinding and sets the item.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.TwoTextBinding
import model.CatalogItem

class ChannelDataAdapter : BindingListAdapter<CatalogItem, ViewDataBinding>(R.layout.item_channel_data, CatalogItem.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: CatalogItem?, position: Int) {
        // The cast assumes item_channel_data generates TwoTextBinding; any other binding type
        // throws at bind time.
        val itemBinding = binding as TwoTextBinding
        val catalogItem = item as CatalogItem?
        if (catalogItem != null) {
            itemBinding.setItem(catalogItem)
        }
    }
}
