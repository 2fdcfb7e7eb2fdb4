package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The cast-device picker (dialog_select_cast): title, device list and cancel text. The layout
 * binds no expressions, so [setVariable] accepts none.
 */
class DialogSelectCastBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 0) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    @JvmField
    val titleText: TextView = bindings[1] as TextView

    @JvmField
    val deviceList: RecyclerView = bindings[2] as RecyclerView

    @JvmField
    val cancelText: TextView = bindings[3] as TextView

    private var dirtyFlags = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        titleText.tag = null
        deviceList.tag = null
        cancelText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }
}
