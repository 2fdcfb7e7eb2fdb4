/*
 * List adapter for language rows held as pairs. Each row shows the pair's second value and is
 * enabled only when its position equals selectedIndex. Row clicks go to an ItemSelectBlock built
 * with this adapter and the onSelected callback.
 */
package app.home

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.FlagTextBinding
import com.b.R

class LanguageItemAdapter(onSelected: (Int) -> Unit) :
    BindingListAdapter<Pair<*, *>, ViewDataBinding>(R.layout.item_language, ItemDiffCallback()) {

    /**
     * The value -1 matches no position, so no row starts enabled.
     */
    var selectedIndex = -1
    val clickHandler: ItemSelectBlock?
    init {
        clickHandler = ItemSelectBlock(this, onSelected)
    }
    override fun getClickListener(): ((View, Pair<*, *>?, Int) -> Unit)? {
        return clickHandler
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Pair<*, *>?, position: Int) {
        (binding as FlagTextBinding).apply {
            (item as Pair<String, String>?)?.let {
                label = it.second
                enabled = selectedIndex == position
            }
        }
    }

}
