package app.databinding

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import model.AvatarInfo

/** Base of an actor row of the preview detail (item_preview_actor, [MovieItemBinding2]). */
abstract class MovieItemBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val posterView: ShapeableImageView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var movie: AvatarInfo? = null

    abstract fun setMovie(movie: AvatarInfo?)
}
