/*
 * A paging adapter that shows Movie items. Each item's own viewType picks its layout: types 6 and
 * 7 get the vertical or horizontal ad layouts, and every other type gets the layout chosen by
 * layoutMode. bindItem then sets the movie on whichever of the four binding classes was inflated.
 * itemClickListener reads and writes the base onItemClick callback directly.
 */
package app.config2

import app.adapter.BindingPagingAdapter
import app.adapter.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import binding.ItemMovieAdBinding
import app.binding.ItemMovieBinding
import app.binding.MovieDetailBindingBase
import app.binding.MovieItemBinding
import com.a.R
import model.Movie

class ContentAdapter : BindingPagingAdapter<Movie>(Movie.DIFF_CALLBACK) {

    /**
     * Fixed at 3, so every non-ad row inflates item_search_horizontal_a. The 2 and default
     * branches below are never reached.
     */
    val layoutMode = 3

    /** [onItemClick] under the name the search screen uses. */
    var itemClickListener: ((View, Movie?, Int, Int) -> Unit)?
        get() = onItemClick
        set(value) {
            onItemClick = value
        }

    /**
     * Null items, such as paging placeholders, are left unbound. A binding that matches none of
     * the four classes is also skipped.
     */
    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Movie?, position: Int) {
        item?.let { movie ->
            if (binding is ItemMovieBinding) {
                binding.setMovie(movie)
            } else if (binding is ItemMovieAdBinding) {
                binding.movie = movie
            } else if (binding is MovieItemBinding) {
                binding.setMovie(movie)
            } else if (binding is MovieDetailBindingBase) {
                binding.setMovie(movie)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, or one without a viewType, falls back to type 3. For example, a placeholder
        // at position 5 reports 3.
        return item?.viewType ?: 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 6 and 7 are the vertical and horizontal ad items
        val layoutId = when (viewType) {
            6 -> R.layout.item_movie_vertical_ad_a
            7 -> R.layout.item_movie_horizontal_ad_a
            else -> when (layoutMode) {
                2 -> R.layout.item_search_vertical_a
                3 -> R.layout.item_search_horizontal_a
                else -> R.layout.item_movie_a
            }
        }
        // The last argument is true only for view type 3, and that includes rows whose item was
        // null when the type was read.
        return inflateHolder(this, parent, layoutId, viewType == 3)
    }
}
