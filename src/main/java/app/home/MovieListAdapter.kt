/*
 * Shows movies in a list where each movie's own view type picks the layout: type 3 uses the
 * regular movie layout and any other type uses a vertical ad layout. Binding sets the movie on the
 * regular layout and puts its duration string into the title view.
 */
package app.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SimpleBindingAdapter
import app.adapter.BindingViewHolder
import app.databinding.MovieItemBinding5 as MovieItemBinding
import com.b.R
import model.Movie

/**
 * 剧集列表
 */
class MovieListAdapter : SimpleBindingAdapter<Movie>(Movie.DiffCallback) {
    override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        movie: Movie?,
        position: Int
    ) {
        if (movie == null) return
        // Only the regular movie binding is filled; an ad-layout binding receives nothing here.
        if (binding is MovieItemBinding) {
            binding.setMovie(movie)
            binding.titleView.text = movie.duration
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutId = if (viewType == 3) R.layout.item_movie else R.layout.item_movie_vertical_ad
        return inflateHolder(parent, layoutId, viewType == 3)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItemOrNull(position)
        // A missing item or a null viewType both give 3, the regular movie layout.
        return item?.viewType ?: 3
    }
}
