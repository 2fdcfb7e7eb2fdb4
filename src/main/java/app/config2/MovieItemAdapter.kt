package app.config2

import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.binding.ImageCardBinding
import com.a.R
import model.Movie

/**
 * The rows of the "see all" list: a big card per title (item_big_movie_a); a click goes to
 * [clickListener].
 */
class MovieItemAdapter : BindingListAdapter<Movie, ImageCardBinding>(R.layout.item_big_movie_a, Movie.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ImageCardBinding>, binding: ImageCardBinding, item: Movie?, position: Int) {
        item?.let { binding.setItem(it) }
    }
}
