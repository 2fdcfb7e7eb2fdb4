/*
 * Binds category items into rows of the home category layout through the shared binding list
 * adapter, using the category diff callback for updates.
 */
package app.home

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.CaptionBinding as HomeCategoryItemBinding
import com.b.R
import model.CategoryItem

class CategoryAdapter2 :
    BindingListAdapter<CategoryItem, ViewDataBinding>(R.layout.item_home_category, CategoryItem.differCallback) {
    /**
     * A null item or title gives an empty label, so a recycled row does not keep an old title.
     */
    public override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: CategoryItem?,
        position: Int
    ) {
        (binding as HomeCategoryItemBinding).label.text = item?.getTitle() ?: ""
    }
}
