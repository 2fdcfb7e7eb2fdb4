/*
 * Binds movies into horizontal home rows through the shared binding list adapter, comparing items
 * with the movie diff callback.
 */
package app.home

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.HomeHorizontalItemBinding
import com.b.R
import model.Movie

class HorizontalMovieAdapter :
    BindingListAdapter<Movie, ViewDataBinding>(R.layout.item_home_horizontal, Movie.DiffCallback) {
    public override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        movie: Movie?,
        position: Int
    ) {
        val itemBinding = binding as HomeHorizontalItemBinding
        // A null movie leaves the row's previously bound movie in place, since the variable is
        // only set for non-null items.
        if (movie != null) itemBinding.movie = movie
    }
}
