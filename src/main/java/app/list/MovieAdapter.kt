/*
 * Paging adapter that binds each loaded Movie to MovieItemBinding5 in item_movie. Rows that arrive
 * as null are left unbound.
 */
package app.list

import app.adapter.BindingViewHolder
import app.adapter.LayoutBindingPagingAdapter
import androidx.databinding.ViewDataBinding
import com.b.R
import app.databinding.MovieItemBinding5
import model.Movie

class MovieAdapter : LayoutBindingPagingAdapter<Movie, ViewDataBinding>(R.layout.item_movie, Movie.DIFF_CALLBACK) {
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Movie?, position: Int) {
        val itemBinding = binding as MovieItemBinding5
        val movie = item as Movie?
        if (movie != null) {
            itemBinding.setMovie(movie)
            // titleView receives the genres text, not the movie title.
            val genres = movie.genres
            itemBinding.titleView.setText(genres)
        }
    }
}
