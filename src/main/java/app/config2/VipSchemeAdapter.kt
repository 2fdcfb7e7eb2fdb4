package app.config2

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import com.a.R
import model.DiscountItem

/**
 * The VIP plans of the A VIP tab (item_vip_scheme_a): tapping a plan highlights it and hands it to
 * [onSelected].
 */
class VipSchemeAdapter(private val onSelected: (DiscountItem) -> Unit) :
    BindingListAdapter<DiscountItem, ViewDataBinding>(R.layout.item_vip_scheme_a, DiscountItem.differCallback) {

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
        // 5 is the plan, 25 whether it is the highlighted one.
        binding.setVariable(5, item)
        binding.setVariable(25, item.id == selectedId)
    }

}
