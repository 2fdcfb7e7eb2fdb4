/*
 * Base load-state adapter for data-binding layouts: it inflates layoutId, sets a lifecycle owner
 * the same way the list adapters do, and hands each load state to bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.apkfuns.logutils.LogUtils

abstract class BindingLoadStateAdapter<B : ViewDataBinding>(val layoutId: Int) :
    LoadStateAdapter<BindingViewHolder<B>>() {

    abstract fun bind(holder: BindingViewHolder<B>, binding: B, loadState: LoadState)

    final override fun onBindViewHolder(holder: BindingViewHolder<B>, loadState: LoadState) {
        bind(holder, holder.binding, loadState)
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): BindingViewHolder<B> {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        try {
            binding.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: Exception) {
            if (parent.context is AppCompatActivity) {
                // Logs the activity context when falling back to it.
                LogUtils.i(parent.context)
                binding.lifecycleOwner = parent.context as AppCompatActivity
            }
        }
        return BindingViewHolder(binding).apply {
            // A new holder is bound here with its creation state and bound again by
            // onBindViewHolder, so bind must cope with running twice for the same state.
            bind(this, binding, loadState)
        }
    }
}
