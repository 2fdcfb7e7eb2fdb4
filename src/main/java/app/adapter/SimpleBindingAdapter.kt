/*
 * Base ListAdapter for rows of mixed layouts: a row's view type is used directly as the layout
 * resource to inflate, holders are BindingViewHolders tied to a lifecycle and optionally to
 * ViewTypeClickListener, and onBindViewHolder resolves the item before handing it to bindItem.
 * Subclasses still implement onCreateViewHolder and bindItem.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.android.setDebounceClick

abstract class SimpleBindingAdapter<D : Any>(diff: DiffUtil.ItemCallback<D>) :
    ListAdapter<D, RecyclerView.ViewHolder>(diff) {
    @JvmField val itemLongClickListener: Function4<View, D?, Int, Int, Boolean>? = null
    @JvmField var itemClickListener: Function4<View, D?, Int, Int, Unit>? = null

    /**
     * Returns null rather than throwing for a position outside the current list, such as -1.
     */
    fun getItemOrNull(position: Int): D? {
        return try {
            super.getItem(position)
        } catch (e: Throwable) {
            null
        }
    }

    /** Public, so the click listeners of this package can read the row's item. */
    public override fun getItem(position: Int): D = super.getItem(position)

    /**
     * ViewTypeClickListener kind 0 reads the listener through this method, so subclasses can
     * override it to change what clicks call.
     */
    open fun getItemClickListener(): Function4<View, D?, Int, Int, Unit>? {
        return itemClickListener
    }

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        showA: Boolean = true,
    ): BindingViewHolder<ViewDataBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is passed as the layout resource id, so a row's view type must name a layout.
        val binding2 = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, viewType, parent, false
        )
        try {
            // Same fallback as the other adapters: the fragment's view lifecycle, else the
            // activity, else none.
            binding2.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: Exception) {
            if (parent.context is AppCompatActivity) {
                binding2.lifecycleOwner = parent.context as AppCompatActivity
            }
        }

        return BindingViewHolder<ViewDataBinding>(binding2).apply {
            if (showA) {
                // When showA is false, no click handler is attached here and item clicks are
                // not reported.
                this.binding.root.setDebounceClick(500, ViewTypeClickListener(this@SimpleBindingAdapter, this, 0))
            }
        }
    }

    /** [createViewHolder] under the name some subclasses use. */
    fun inflateHolder(parent: ViewGroup, layoutId: Int, showA: Boolean) = createViewHolder(parent, layoutId, showA)

    abstract fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: D?, position: Int)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be a BindingViewHolder, otherwise this cast throws.
        val holderBinding = holder as BindingViewHolder<ViewDataBinding>
        val item = try {
            getItem(position)
        } catch (e: Throwable) {
            null
        }
        val binding = holderBinding.binding
        bindItem(holderBinding, binding, item, position)
        binding.executePendingBindings()
    }

    override fun submitList(list: List<D>?) {
        if (list.isNullOrEmpty()) {
            super.submitList(list)
        } else {
            // Copies a non-empty list so a resubmitted, mutated instance is still diffed.
            super.submitList(ArrayList(list))
        }
    }
}
