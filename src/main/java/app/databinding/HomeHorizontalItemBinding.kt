package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import model.Movie

/**
 * Base of a movie of a horizontal home list (item_home_horizontal, [ItemHomeHorizontalBinding]):
 * its cover and title. Setting [movie] rebinds the row.
 */
abstract class HomeHorizontalItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val coverImage: ImageView,
    @JvmField val titleText: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    abstract var movie: Movie?
}
