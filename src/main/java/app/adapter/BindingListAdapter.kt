/*
 * Base ListAdapter for data-binding rows: it inflates layoutId for each holder, ties the binding
 * to a lifecycle, attaches click and long-click handlers that look up the item when the event
 * fires, and leaves filling the row to bindItem. Subclasses supply the layout, diff callback and
 * bindItem.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.android.setDebounceClick

abstract class BindingListAdapter<D : Any, B : ViewDataBinding>(
    val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<D>,
    val clickable: Boolean = true,
    val longClickable: Boolean = false,
    @JvmField var clickListener: Function3<View, D?, Int, Unit>? = null,
    val longClickListener: Function3<View, D?, Int, Boolean>? = null,
) : ListAdapter<D, BindingViewHolder<B>>(diffCallback) {

    /**
     * AdapterClickListener kind 0 reads the listener through this method, so an override changes
     * what row clicks call.
     */
    open fun getClickListener(): Function3<View, D?, Int, Unit>? = clickListener

    /** Public, so the click listeners of this package can read the row's item. */
    public override fun getItem(position: Int): D = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        try {
            // findFragment throws when the parent is not inside a fragment; the activity is then
            // used, and with neither the binding gets no lifecycle owner.
            binding.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: Exception) {
            if (parent.context is AppCompatActivity) {
                binding.lifecycleOwner = parent.context as AppCompatActivity
            }
        }

        return BindingViewHolder(binding).apply {
            if (clickable) {
                // The handlers keep the holder rather than a position, so the item is resolved at
                // event time.
                binding.root.setDebounceClick(500, AdapterClickListener(0, this@BindingListAdapter, this))
            }
            if (longClickable) {
                binding.root.setOnLongClickListener(ItemLongClickListener(this@BindingListAdapter, this))
            }
        }
    }

    abstract fun bindItem(holder: BindingViewHolder<B>, binding: B, item: D?, position: Int)

    final override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        // A position outside the current list binds a null item instead of crashing.
        val item = try {
            getItem(position)
        } catch (_: Throwable) {
            null
        }
        val binding = holder.binding
        bindItem(holder, binding, item, position)
        binding.executePendingBindings()
    }

    final override fun submitList(list: List<D>?) {
        if (list.isNullOrEmpty()) {
            super.submitList(list)
        } else {
            // A fresh copy means a resubmitted, since-mutated list instance is still diffed rather
            // than ignored as identical.
            super.submitList(ArrayList(list))
        }
    }
}
