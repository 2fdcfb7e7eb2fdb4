package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import model.Movie

/**
 * Base of a topic movie card (item_topic, [MovieCardBinding]): poster, date, genres, cast, score
 * and title of one [movie].
 */
abstract class BaseCardBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val posterView: ImageView,
    @JvmField val dateView: TextView,
    @JvmField val genresView: TextView,
    @JvmField val castView: TextView,
    @JvmField val scoreView: TextView,
    @JvmField val titleView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var movie: Movie? = null

    abstract fun setMovie(movie: Movie?)
}
