/*
 * Adapter for home preview rows that binds each Movie into its row and connects the row's play
 * image to the follow callback. Taps pass through debounceClick with a window of 500 to an
 * ItemClickListener, which sends the movie and position to onFollowClick.
 */
package app.home

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.android.debounceClick
import app.databinding.ItemDetailBinding
import com.b.R
import model.Movie

class HomePreviewItem : BindingListAdapter<Movie, ViewDataBinding>(R.layout.item_home_preview, Movie.DIFF_CALLBACK) {
    /**
     * ItemClickListener reads this when the click happens, so it can be set or replaced after rows
     * are bound.
     */
    var onFollowClick: ((Movie, Int) -> Unit)? = null

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: Movie?,
        position: Int
    ) {
        val itemBinding = binding as ItemDetailBinding
        val movie = item as Movie?
        if (movie != null) {
            itemBinding.setItem(movie)
            itemBinding.playImage.debounceClick(500, ItemClickListener(this@HomePreviewItem, movie, position))
        }
    }
}
