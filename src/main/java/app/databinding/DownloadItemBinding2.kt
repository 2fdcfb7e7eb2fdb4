package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import app.home.list.DownloadItem

/**
 * Base of a downloaded-file row (item_download, [FileItemBinding]): thumbnail, check mark,
 * duration, name and size of one [fileItem]; [checked] while the row is selected.
 */
abstract class DownloadItemBinding2(
    bindingComponent: Any?,
    root: View,
    @JvmField val ivThumb: ImageView,
    @JvmField val ivChecked: ImageView,
    @JvmField val tvDuration: TextView,
    @JvmField val tvName: TextView,
    @JvmField val tvSize: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var fileItem: DownloadItem? = null

    @JvmField
    @Bindable
    var checked: Boolean? = null

    abstract fun setFileItem(fileItem: DownloadItem?)

    abstract fun setChecked(checked: Boolean?)
}
