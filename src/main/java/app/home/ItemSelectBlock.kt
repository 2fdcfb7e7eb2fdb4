/*
 * For a non-null clicked item, moves adapter.selectedIndex to its position and rebinds the old and
 * new rows. It then passes the index to onSelected, even when that row was already selected.
 */
package app.home

import android.view.View

class ItemSelectBlock(
    @JvmField val adapter: LanguageItemAdapter,
    @JvmField val onSelected: (Int) -> Unit
) : Function3<View, Pair<*, *>?, Int, Unit> {
    override fun invoke(view: View, item: Pair<*, *>?, position: Int) {
        if (item != null) {
            val old = adapter.selectedIndex
            if (position != old) {
                adapter.selectedIndex = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
            val index = adapter.selectedIndex
            onSelected(index)
        }
    }
}
