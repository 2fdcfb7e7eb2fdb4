package app.home

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import com.b.R
import model.DiscountItem

/**
 * The VIP plans of the B VIP screen (item_vip_scheme, or the A tab's [layout]): tapping a plan
 * highlights it and hands it to [onSelected].
 */
open class SchemeAdapter(@LayoutRes layout: Int = R.layout.item_vip_scheme, private val onSelected: (DiscountItem) -> Unit) :
    BindingListAdapter<DiscountItem, ViewDataBinding>(layout, DiscountItem.differCallback) {

    /** The highlighted plan, or null before the first tap. */
    var selectedId: Int? = null

    init {
        clickListener = { _, item, _ ->
            if (item != null) {
                select(item)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(item: DiscountItem) {
        selectedId = item.id
        notifyDataSetChanged()
        onSelected(item)
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: DiscountItem?, position: Int) {
        if (item == null) return
        // 5 is the plan, 25 whether it is the highlighted one (see PriceBinding).
        binding.setVariable(5, item)
        binding.setVariable(25, item.id == selectedId)
    }
}
