package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import app.config2.UserCenterViewModel
import app.ui.LiveTypeActivity

/**
 * Base of the live type screen (activity_live_type, [VideoChannelBinding]): the fragment
 * container, the back button and the title. One observed slot, the UI strings.
 */
abstract class BaseVideoChannelBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val idFragment: FrameLayout,
    @JvmField val backView: ImageView,
    @JvmField val selectionText: TextView,
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    @Bindable
    var activity: LiveTypeActivity? = null

    @JvmField
    @Bindable
    var viewModel: UserCenterViewModel? = null
}
