/*
 * Binds play-record items, setting the movie and a progress title on the layout's
 * AbstractMovieItemBinding.
 */
package app.home

import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.AbstractMovieItemBinding
import com.b.R
import model.Movie

class PlayRecordItemBinder : BindingListAdapter<Movie, ViewDataBinding>(R.layout.item_home_play_record, Movie.DIFF_CALLBACK) {

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: Movie?,
        position: Int
    ) {
        val data = binding as AbstractMovieItemBinding


        val movie = item as Movie?
        if (movie != null) {
            data.setMovie(movie)

            val sumProgress = movie.sumProgress
            val progress = movie.progress
            // Shows "Finished" when sumProgress is positive and no more than 10 remains, for
            // example progress 115 of 120. Otherwise it shows a whole percentage, where 30 of 120
            // gives 25, and 0 is shown as 1.
            data.setTitle(
                if (sumProgress > 0 && sumProgress - progress <= 10) "Finished" else {

                    val watch = (progress / sumProgress.toDouble() * 100).toInt()
                    if (movie.type != "Movie") {
                        // Season and episode values are zero-based and are shown one-based and
                        // padded to two digits: seasonsTv 0 and episodesTv 8 give "S01E09",
                        // followed by the percentage on a new line.
                        val si = movie.seasonsTv + 1
                        val s = if (si < 10) "S0$si" else "S$si"
                        val ei = movie.episodesTv + 1
                        val e = if (ei < 10) "E0$ei" else "E$ei"
                        "$s$e ${"\n"}Watched ${if (watch == 0) 1 else watch}%"
                    } else "Watched ${if (watch == 0) 1 else watch}%"
                })

        }

    }

}
