/*
 * Defines an abstract paging adapter that binds each item through a data-binding view holder.
 * Subclasses supply bindItem. onBindViewHolder looks up the item, calls bindItem and then flushes
 * the binding. The companion's inflateHolder builds a holder and gives its binding a lifecycle
 * owner. It can also wire a debounced root click that looks the item up again at click time and
 * forwards it to onItemClick. The diff callback is cast without a check to an item callback for D.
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
import model.MovieDiffCallback

@Suppress("UNCHECKED_CAST")
abstract class BindingPagingAdapter<D : Any>(diffCallback: MovieDiffCallback) :
    PagingDataAdapter<D, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<D>) {

    /**
     * Receives the clicked view, the item, its adapter position and the holder's view type, in
     * that order.
     */
    @JvmField var onItemClick: ((View, D?, Int, Int) -> Unit)? = null
    @JvmField val onItemLongClick: ((View, D, Int, Int) -> Boolean)? = null

    // Returns null instead of throwing for positions the pager cannot resolve.
    fun safeGetItem(position: Int): D? =
        try { super.getItem(position) } catch (_: Throwable) { null }

    /**
     * The item can be null here, either as a placeholder or from a failed lookup, so bindItem must
     * handle null.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BindingViewHolder<ViewDataBinding>
        val item = safeGetItem(position)
        val binding = vh.binding
        bindItem(vh, binding, item, position)
        // Flushing right after bindItem makes the view show the new values now instead of on the
        // next frame.
        binding.executePendingBindings()
    }

    abstract fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: D?,
        position: Int
    )

    companion object {
        fun <D : Any> inflateHolder(
            adapter: BindingPagingAdapter<D>,
            parent: ViewGroup,
            layoutId: Int,
            parentVisible: Boolean
        ): BindingViewHolder<ViewDataBinding> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false
            )

            // Prefer the hosting fragment's view lifecycle, fall back to the activity.
            try {
                // findFragment throws when the parent is not inside a fragment. The catch then
                // falls back to an AppCompatActivity context; with neither, no lifecycle owner is
                // set.
                val f = parent.findFragment<Fragment>()
                binding.lifecycleOwner = f.viewLifecycleOwner
            } catch (e: Exception) {
                if (parent.context is AppCompatActivity) {
                    binding.lifecycleOwner = parent.context as AppCompatActivity
                }
            }

            val vh = BindingViewHolder(binding)

            // When parentVisible is false, the root gets no click listener at all.
            if (parentVisible) {
                // Item clicks are debounced to 500 ms.
                ClickDebouncer.bindClick(vh.binding.root, 500) { v ->
                    val pos = vh.bindingAdapterPosition
                    // The holder reports NO_POSITION while it is being removed or during a pending
                    // layout, so those clicks are dropped.
                    if (pos == RecyclerView.NO_POSITION) return@bindClick
                    // A click on a null placeholder item is ignored rather than forwarded.
                    val item = adapter.safeGetItem(pos) ?: return@bindClick
                    adapter.onItemClick?.invoke(v, item, pos, vh.itemViewType)
                }
            }

            return vh
        }
    }
}
