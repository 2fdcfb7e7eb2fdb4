/*
 * Long-click handler attached by BindingListAdapter; it resolves the row's position and item at
 * press time and returns the adapter's long-click listener result, or false when none is set so
 * the event is not consumed.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding

class ItemLongClickListener<D : Any, B : ViewDataBinding>(
    private val adapter: BindingListAdapter<D, B>,
    private val holder: BindingViewHolder<B>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val listener = adapter.longClickListener
        if (listener != null) {
            val position = holder.bindingAdapterPosition
            val item = try {
                adapter.getItem(position)
            } catch (_: Throwable) {
                null
            }
            return listener.invoke(view, item, position)
        }
        return false
    }
}
