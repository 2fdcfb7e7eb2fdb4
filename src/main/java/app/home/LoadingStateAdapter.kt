/*
 * Paging load-state adapter that shows loading or retry text from the LoadState and lets a tap
 * rerun the supplied retry action.
 */
package app.home

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import app.adapter.BindingLoadStateAdapter
import app.adapter.BindingViewHolder
import app.databinding.TwoTextBinding2
import com.b.R

class LoadingStateAdapter(private val retryAction: (() -> Unit)?) :
    BindingLoadStateAdapter<ViewDataBinding>(R.layout.item_loading_status) {
    /**
     * Loading shows only the loading text, Error only the retry text, and NotLoading hides both.
     */
    override fun bind(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, state: LoadState) {
        (binding as TwoTextBinding2).firstText.visibility = when (state) {
            is LoadState.Loading -> View.VISIBLE
            else -> View.GONE
        }
        binding.secondText.visibility = when (state) {
            is LoadState.Error -> View.VISIBLE
            else -> View.GONE
        }
        // The whole row is clickable in every state, not only Error; with a null retryAction a tap
        // does nothing.
        binding.root.setOnClickListener {
            retryAction?.invoke()
        }
    }
}
