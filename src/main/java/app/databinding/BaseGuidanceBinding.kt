package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import net.BeanFlipView

/** Base of the home guidance row (item_home_guidance, [GuidanceBinding]): its flipping view. */
abstract class BaseGuidanceBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val dataView: BeanFlipView,
) : ViewDataBinding(bindingComponent, root, 0)
