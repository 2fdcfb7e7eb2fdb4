package app.home

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.FlagTextBinding
import com.b.R

class LanguageItemAdapter(onSelected: (View, Pair<String, String>, Int) -> Unit) :
    BindingListAdapter(R.layout.item_language, ItemDiffCallback()) {

    /**
     * -1 means nothing is selected, so no row is enabled until one is chosen.
     */
    var selectedIndex = -1
    val clickHandler: ItemSelectBlock?
    init {
        // Created once, so itemClickListener returns the same handler on every call.
        clickHandler = ItemSelectBlock(this, onSelected)
    }
    override fun itemClickListener(): ((View, Pair<String, String>, Int) -> Unit)? {
        return clickHandler
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: Any?, position: Int) {
        (binding as FlagTextBinding).apply {
            (item as Pair<String, String>?)?.let {
                label = it.second
                // Only the row at selectedIndex is enabled. A new selectedIndex shows only after
                // those rows are rebound.
                enabled = selectedIndex == position
            }
        }
    }

}
