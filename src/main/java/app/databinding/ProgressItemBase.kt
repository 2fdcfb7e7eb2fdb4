package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding

/**
 * Base of a cast device row (item_cast_device, [ProgressItemBinding]): the connecting progress,
 * the device name [titleText], [isChecked] for the connected device and [isActive].
 */
abstract class ProgressItemBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val progressBar: ProgressBar,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var isChecked: Boolean? = null

    @JvmField
    @Bindable
    var titleText: String? = null

    @JvmField
    @Bindable
    var isActive: Boolean? = null
}
