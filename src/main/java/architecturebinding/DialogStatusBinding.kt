package architecturebinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binding of the com.norvonor layout `dialog_status` (root tag `layout/dialog_status_0`; slots 1-3
 * tagged `binding_1..3`). While [showLoadingImg] is true the progress indicator shows and the icon
 * is gone; otherwise the icon ([imgResId], when set) shows. [text] is the message line.
 *
 * Variable ids are those of the app's BR: imgResId 20, showLoadingImg 37, text 39.
 */
class DialogStatusBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    val imageView: ImageView = bindings[1] as ImageView

    @JvmField
    val progressBar: ProgressBar = bindings[2] as ProgressBar

    @JvmField
    val textView: TextView = bindings[3] as TextView

    private var dirtyFlags = -1L

    /** Drawable shown as the status icon; 0 keeps the layout's own image. */
    var imgResId: Int? = null
        set(value) {
            field = value
            markDirty(FLAG_IMG_RES_ID, 20)
        }

    /** True shows the progress indicator instead of the icon. */
    var showLoadingImg: Boolean? = null
        set(value) {
            field = value
            markDirty(FLAG_SHOW_LOADING_IMG, 37)
        }

    var text: String? = null
        set(value) {
            field = value
            markDirty(FLAG_TEXT, 39)
        }

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        imageView.tag = null
        progressBar.tag = null
        textView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    private fun markDirty(flag: Long, variableId: Int) {
        synchronized(this) { dirtyFlags = dirtyFlags or flag }
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val loading = safeUnbox(showLoadingImg)
        val resId = safeUnbox(imgResId)
        if (flags and (FLAG_IMG_RES_ID or FLAG_SHOW_LOADING_IMG) != 0L) {
            imageView.visibility = if (loading) View.GONE else View.VISIBLE
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            if (resId != 0) imageView.setImageResource(resId)
        }
        if (flags and FLAG_TEXT != 0L) {
            TextViewBindingAdapter.setText(textView, text)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = FLAG_ALL }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            20 -> imgResId = value as Int?
            37 -> showLoadingImg = value as Boolean?
            39 -> text = value as String?
            else -> return false
        }
        return true
    }

    private companion object {
        const val FLAG_IMG_RES_ID = 1L
        const val FLAG_SHOW_LOADING_IMG = 2L
        const val FLAG_TEXT = 4L
        const val FLAG_ALL = 7L
    }
}
