package app.android

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder

/**
 * Sets a single-layout [BindingListAdapter] on this RecyclerView and returns it. [binder] (also
 * accepted as [bind]) fills a row from its binding, item and position; [onClick] gets debounced row
 * clicks. Without [diff], items are compared with equals.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> RecyclerView.simpleAdapter(
    @LayoutRes layout: Int,
    diff: DiffUtil.ItemCallback<T> = EqualsDiffCallback(),
    onClick: ((View, T?, Int) -> Unit)? = null,
    bind: Function3<*, T?, Int, Unit>? = null,
    binder: Function3<*, T?, Int, Unit>? = bind,
): BindingListAdapter<T, ViewDataBinding> {
    val rowBinder = binder as ((ViewDataBinding, T?, Int) -> Unit)?
    val listAdapter = object : BindingListAdapter<T, ViewDataBinding>(layout, diff, clickListener = onClick) {
        override fun bindItem(
            holder: BindingViewHolder<ViewDataBinding>,
            binding: ViewDataBinding,
            item: T?,
            position: Int
        ) {
            rowBinder?.invoke(binding, item, position)
        }
    }
    adapter = listAdapter
    return listAdapter
}

/** Same item and same contents both mean equal. */
private class EqualsDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
