/*
 * Defines a paging adapter for one fixed layout with a typed binding B. onCreateViewHolder
 * inflates the layout and gives the binding a lifecycle owner, fragment first and activity second.
 * It always wires a debounced click and a long click, and both look up the item only when they
 * fire. onBindViewHolder fetches the item, hands it to bindItem and then flushes pending bindings.
 * Every lookup swallows exceptions and turns them into a null item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.android.ClickDebouncer

abstract class LayoutBindingPagingAdapter<D : Any, B : ViewDataBinding>(
    @JvmField val layoutId: Int,
    diff: DiffUtil.ItemCallback<D>
) : PagingDataAdapter<D, RecyclerView.ViewHolder>(diff) {

    /**
     * Receives the view, the item, which may be null, and the adapter position.
     */
    @JvmField var onItemClick: ((View, D?, Int) -> Unit)? = null
    @JvmField var onItemLongClick: ((View, D?, Int) -> Boolean)? = null

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )

        // Prefer the hosting fragment's view lifecycle, fall back to the activity.
        try {
            binding.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: Exception) {
            if (parent.context is AppCompatActivity) {
                binding.lifecycleOwner = parent.context as AppCompatActivity
            }
        }

        val holder = BindingViewHolder(binding)
        val root = holder.binding.root
        // Item clicks are debounced to 500 ms.
        ClickDebouncer.bindClick(root, 500) { view ->
            val pos = holder.bindingAdapterPosition
            // If the position is NO_POSITION (-1), getItem throws and item becomes null. The
            // handler then gets null and -1, so it must tolerate both.
            val item = try { getItem(pos) } catch (_: Throwable) { null }
            onItemClick?.invoke(view, item, pos)
        }
        holder.binding.root.setOnLongClickListener { view ->
            val callback = onItemLongClick ?: return@setOnLongClickListener false
            val pos = holder.bindingAdapterPosition
            val item = try { getItem(pos) } catch (_: Throwable) { null }
            callback(view, item, pos)
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates BindingViewHolder
        // instances.
        val h = holder as BindingViewHolder<B>
        val item = try { getItem(position) } catch (_: Throwable) { null }
        bindItem(h, h.binding, item, position)
        h.binding.executePendingBindings()
    }

    abstract fun bindItem(holder: BindingViewHolder<B>, binding: B, item: D?, position: Int)
}
