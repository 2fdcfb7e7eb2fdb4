package app.home

import android.widget.TextView
import app.databinding.MovieListItemBinding
import model.Movie

/** The history/collection row's binding under the names [MovieListItem] uses. */
fun MovieListItemBinding.setItem(movie: Movie?) = setMovie(movie)

/** The "Watched n%" / "Finished" line. */
fun MovieListItemBinding.setProgressText(text: String?) = setTitle(text)

/** The progress line's view. */
val MovieListItemBinding.tvWatched: TextView get() = movieTitleText

/** The type ("Movie"/"TV") line's view. */
val MovieListItemBinding.tvCategory: TextView get() = typeText
