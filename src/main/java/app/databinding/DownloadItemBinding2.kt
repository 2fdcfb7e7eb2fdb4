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

    /** The row's count text (view tvDuration). */
    val tvCount: TextView get() = tvDuration

    /** The row's title (view tvName). */
    val tvTitle: TextView get() = tvName

    /** The row's info line (view tvSize). */
    val tvInfo: TextView get() = tvSize

    /** The row's check mark (view ivChecked). */
    val imgSelect: ImageView get() = ivChecked

    fun setItem(item: DownloadItem?) = setFileItem(item)

    /** Shows the check mark while the list is in selection mode. */
    fun setShowSelection(showSelection: Boolean) = setChecked(showSelection)
}
