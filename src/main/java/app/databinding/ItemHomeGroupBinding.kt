package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding3.BindingAdapters

/**
 * A home section header (item_home_group): the "more" link [firstText] and the section title
 * [secondText]; the link shows only while [flag] is true. Dirty bits: 0x1 firstText, 0x2 flag,
 * 0x4 secondText, 0x8 full rebind.
 */
class ItemHomeGroupBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : TextFieldsBinding(bindingComponent, root, bindings[1] as TextView, bindings[2] as TextView) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    private var dirtyFlags = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        firstTextView.tag = null
        secondTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setFirstText(value: String?) {
        this.firstText = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setFlag(enabled: Boolean?) {
        this.flag = enabled
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun setSecondText(value: String?) {
        this.secondText = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /** Id 6 is the first text, 36 the flag, 7 the second text; any other id returns false. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> setFirstText(variable as String?)
            36 -> setFlag(variable as Boolean?)
            7 -> setSecondText(variable as String?)
            else -> return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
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
        if (flags and 0x9L != 0L) {
            TextViewBindingAdapter.setText(firstTextView, firstText)
        }
        if (flags and 0xaL != 0L) {
            // A null flag counts as false and hides the link.
            BindingAdapters.setVisible(firstTextView, flag == true)
        }
        if (flags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(secondTextView, secondText)
        }
    }
}
