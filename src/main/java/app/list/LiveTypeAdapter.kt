/*
 * Lists CatalogItem categories in item_live_type and shows only each item's name. Unlike the other
 * catalog adapters, it writes the text straight into the label view instead of setting a binding
 * variable.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.SubtitleBinding
import model.CatalogItem

class LiveTypeAdapter : BindingListAdapter<CatalogItem, ViewDataBinding>(R.layout.item_live_type, CatalogItem.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: CatalogItem?, position: Int) {
        val itemBinding = binding as SubtitleBinding
        val catalogItem = item as CatalogItem?
        if (catalogItem != null) {
            itemBinding.label.setText(catalogItem.name)
        }
    }
}
