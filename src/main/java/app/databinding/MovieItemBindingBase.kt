package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import model.Movie

/**
 * Base of one movie of a home topic (include_home_topic_item, [MovieItemBinding4]), included three
 * times by [ThreeItemBaseBinding]: cover, date, genres, score and title of [mItem].
 */
abstract class MovieItemBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val coverView: ImageView,
    @JvmField val dateView: TextView,
    @JvmField val genresView: TextView,
    @JvmField val scoreView: TextView,
    @JvmField val titleView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var mItem: Movie? = null

    abstract fun setItem(item: Movie?)
}
