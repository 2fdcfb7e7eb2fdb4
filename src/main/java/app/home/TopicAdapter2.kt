/*
 * Paging adapter that inflates item_topic for each Movie, diffs pages with Movie.DIFF_CALLBACK and
 * binds each non-null item into a BaseCardBinding.
 */
package app.home

import androidx.databinding.ViewDataBinding
import app.adapter.BindingViewHolder
import app.adapter.LayoutBindingPagingAdapter
import app.databinding.BaseCardBinding
import com.b.R
import model.Movie

class TopicAdapter2 : LayoutBindingPagingAdapter<Movie, ViewDataBinding>(
    R.layout.item_topic, Movie.DIFF_CALLBACK
) {

    /**
     * Built only on first access, so the LoadingStateAdapter and its RetryAction2 are created
     * once; it holds what withLoadStateFooter returns, with the footer's retry calling back into
     * this adapter.
     */
    val loadStateFooter by lazy {
        withLoadStateFooter(LoadingStateAdapter(RetryAction2(this)))
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Movie?, position: Int) {
        val cardBinding = binding as BaseCardBinding
        val movie = item as Movie?
        if (movie != null) {
            cardBinding.setMovie(movie)
        }
    }
}
