package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding3.BindingAdapters

/**
 * A row of the player's source/subtitle list (item_dlg_video): the root TextView shows [message]
 * and is selected and bold while [enabledFlag] is true. Dirty bits: 0x1 message, 0x2 enabledFlag,
 * 0x4 full rebind.
 */
class ItemDlgVideoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : BooleanStringBinding(bindingComponent, root) {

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

    override fun setMessage(message: String?) {
        this.message = message
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    override fun setEnabledFlag(enabled: Boolean?) {
        this.enabledFlag = enabled
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /** Id 42 is the message, 35 the enabled flag; any other id returns false. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            42 -> setMessage(variable as String?)
            35 -> setEnabledFlag(variable as Boolean?)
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
            TextViewBindingAdapter.setText(textView, message)
        }
        if (flags and 0x6L != 0L) {
            // A null flag counts as false.
            val selected = enabledFlag == true
            BindingAdapters.setSelected(textView, selected)
            BindingAdapters.setTextBold(textView, selected)
        }
    }
}
