/*
 * Adapter for movie rows that shows a watch-progress label, optional watched and category badges,
 * and a radio image for multi-select. The base adapter gets a fixed click lambda from this class.
 * In selection mode a tap flips the movie's selected flag and its radio in place and then calls
 * onSelectionChanged; otherwise the tap goes to onItemClick. Setting selectionMode rebinds all
 * rows so the radios show or hide.
 */
package app.home

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.android.setVisible
import app.databinding.MovieListItemBinding
import com.b.R
import model.Movie

class MovieListItem @JvmOverloads constructor(
    private val showWatched: Boolean = false,
    private val showCategory: Boolean = false,
    private val onItemClick: ((Movie, Int) -> Unit)? = null,
    private val onSelectionChanged: (() -> Unit)? = null
) : BindingListAdapter<Movie, ViewDataBinding>(R.layout.item_movie_list, Movie.DIFF_CALLBACK) {

    var selectionMode = false
        set(value) { field = value; notifyDataSetChanged() }

    private val itemClick: (View, Movie?, Int) -> Unit = { view, movie, position ->
        if (movie != null) {
            if (selectionMode) {
                // The flag is stored on the Movie itself, so a later bindItem shows the same
                // state.
                movie.selected = !movie.selected
                // Updates only the tapped row's radio directly instead of rebinding it.
                val imgRadio = view.findViewById<ImageView>(R.id.imgRadio)
                imgRadio?.isSelected = movie.selected
                onSelectionChanged?.invoke()
            } else {
                onItemClick?.invoke(movie, position)
            }
        }
    }

    /**
     * Returns the fixed itemClick lambda in place of an assignable handler.
     */
    override fun getClickListener(): ((View, Movie?, Int) -> Unit)? {
        return itemClick
    }

    override fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: Movie?,
        position: Int
    ) {
        val itemBinding = binding as MovieListItemBinding
        val movie = item as Movie?
        if (movie != null) {
            itemBinding.setItem(movie)
            // A movie counts as finished when sumProgress is positive and at most 10 remain, so
            // progress 95 of 100 shows Finished.
            val progressText = if (movie.sumProgress > 0 && movie.sumProgress - movie.progress <= 10) {
                "Finished"
            } else {
                // The percentage is truncated and 0 is shown as 1; for example 30 of 120 gives 25.
                // When both values are 0, the division gives NaN, toInt turns that into 0, and the
                // label shows 1.
                val progress = ((movie.progress.toDouble() / movie.sumProgress.toDouble()) * 100).toInt()
                if (movie.type == "Movie") {
                    "Watched ${if (progress == 0) 1 else progress}%"
                } else {
                    // Season and episode values are shown plus one and padded to two digits, so
                    // seasonsTv 0 and episodesTv 11 give S01E12.
                    val season = if (movie.seasonsTv + 1 < 10) "S0${movie.seasonsTv + 1}" else "S${movie.seasonsTv + 1}"
                    val episode = if (movie.episodesTv + 1 < 10) "E0${movie.episodesTv + 1}" else "E${movie.episodesTv + 1}"
                    "$season$episode Watched ${if (progress == 0) 1 else progress}%"
                }
            }
            itemBinding.setProgressText(progressText)
            itemBinding.tvWatched.setVisible(showWatched)
            itemBinding.tvCategory.setVisible(showCategory)
            // The radio's visibility follows selectionMode, which is why that setter rebinds every
            // row.
            itemBinding.imgRadio.setVisible(selectionMode)
            itemBinding.imgRadio.isSelected = movie.selected
        }
    }
}
