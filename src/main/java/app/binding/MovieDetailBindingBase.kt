package app.binding

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import model.Movie

/**
 * Base of a search result row (item_search_horizontal_a, [MovieDetailBinding]): poster, rating,
 * genres, release date, score and title of one [movie]. It observes nothing.
 */
abstract class MovieDetailBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val posterImage: ShapeableImageView,
    @JvmField val ratingBar: RatingBar,
    @JvmField val genresText: TextView,
    @JvmField val releaseDateText: TextView,
    @JvmField val scoreText: TextView,
    @JvmField val titleText: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var movie: Movie? = null

    abstract fun setMovie(movie: Movie?)
}
