package app.dialog

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingListAdapter

/** The row click listener of a list adapter ([BindingListAdapter.clickListener]), as the dialogs name it. */
var <D : Any, B : ViewDataBinding> BindingListAdapter<D, B>.itemSelectListener: ((View, D?, Int) -> Unit)?
    get() = clickListener
    set(value) {
        clickListener = value
    }
