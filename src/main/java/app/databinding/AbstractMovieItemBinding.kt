package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import model.Movie

/**
 * Base of a continue-watching row (item_home_play_record, [MovieItemBinding]): cover and name of
 * [movie], and a [title] line.
 */
abstract class AbstractMovieItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val coverView: ImageView,
    @JvmField val nameView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var movie: Movie? = null

    @JvmField
    @Bindable
    var title: String? = null

    abstract fun setMovie(movie: Movie?)

    abstract fun setTitle(title: String?)
}
