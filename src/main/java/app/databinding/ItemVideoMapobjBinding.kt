package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding3.BindingAdapters

/**
 * A row of the player's caption-language list (item_video_mapobj): the root TextView shows [title]
 * and is selected and bold while [enabled] is true. Dirty bits: 0x1 title, 0x2 enabled, 0x4 full
 * rebind.
 */
class ItemVideoMapobjBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : BaseDialogBinding(bindingComponent, root) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
    )

    @JvmField
    val textView: TextView = bindings[0] as TextView

    private var dirtyFlags = -1L

    init {
        textView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /** Id 40 is the title, 35 the enabled flag; any other id returns false. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            40 -> setTitle(variable as String?)
            35 -> setEnabled(variable as Boolean?)
            else -> return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        if (flags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(textView, title)
        }
        if (flags and 0x6L != 0L) {
            // A null flag counts as false.
            val selected = enabled == true
            BindingAdapters.setSelected(textView, selected)
            BindingAdapters.setTextBold(textView, selected)
        }
    }
}
