package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import model.Movie

/**
 * Base of a movie row of the history and collection lists (item_movie_list,
 * [MovieItemBinding6]): poster, selection mark, labels and title of [mMovie].
 */
abstract class MovieListItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val poster: ImageView,
    @JvmField val imgRadio: ImageView,
    @JvmField val titleLabel: TextView,
    @JvmField val typeText: TextView,
    @JvmField val movieTitleText: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var mMovie: Movie? = null

    @JvmField
    @Bindable
    var mTitle: String? = null

    abstract fun setMovie(movie: Movie?)

    abstract fun setTitle(title: String?)
}
