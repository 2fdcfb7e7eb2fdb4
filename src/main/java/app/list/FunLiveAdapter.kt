/*
 * Renders CatalogItem entries in item_fun_live with CatalogItem.DIFF_CALLBACK, passing each
 * non-null item to TwoTextItemBinding so the layout's expressions fill the row.
 */
package app.list

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.TwoTextItemBinding
import model.CatalogItem

class FunLiveAdapter : BindingListAdapter<CatalogItem, ViewDataBinding>(R.layout.item_fun_live, CatalogItem.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: CatalogItem?, position: Int) {
        // The cast fails at bind time if item_fun_live is not backed by TwoTextItemBinding.
        val itemBinding = binding as TwoTextItemBinding
        val catalogItem = item as CatalogItem?
        if (catalogItem != null) {
            itemBinding.setItem(catalogItem)
        }
    }
}
