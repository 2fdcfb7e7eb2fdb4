/*
 * Binds a show item layout from one ShowDetails value. setData marks value 1 dirty and requests a
 * rebind, and invalidateAll marks value 2. When either bit is set, executeBindings loads the
 * poster, toggles coverView, and fills the name, time and type texts. The type label comes from
 * UserCenterViewModel's profile data and is chosen by the show's type. The dirty mask is swapped
 * to zero under the object's lock before use.
 */
package app.databinding

import app.binding3.BindingAdapters
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.key.R.drawable
import model.ShowDetails
import app.config2.UserCenterViewModel

class ShowItemBinding : DataBindingBase {
    // Bit 0: data, bit 1: rebind everything.
    @JvmField
    var mDirtyFlags = -1L

    private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        component,
        view,
        bindings[2] as ShapeableImageView,
        bindings[1] as ShapeableImageView,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[5] as TextView
    ) {
        posterView.setTag(null)
        coverView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        nameView.setTag(null)
        timeView.setTag(null)
        typeView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Collects the layout's views into a 6-slot array that the private constructor casts by index.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null)
    )

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val show: ShowDetails? = data
        // Mask 3 covers the data bit (1) and the rebind bit (2).
        val dataDirty = dirtyFlags and 3L
        var placeholder = 0
        var posterUrl: String? = null
        var name: String? = null
        var time: String? = null
        var typeLabel: String? = null
        var isVisible = false
        if (dataDirty != 0L) {
            placeholder = drawable.img_default_movie
            if (show != null) {
                time = show.time
                name = show.name
                // This is an exact, case-sensitive match on "Movie". Any other type, including
                // null, gets the TV shows label.
                typeLabel = if (show.type == "Movie") {
                    // The label is read once per bind. Later changes to the profile data do not
                    // mark this binding dirty, so they show only after the next setData or
                    // invalidateAll.
                    UserCenterViewModel.instance.profileData.value.c_movies
                } else {
                    UserCenterViewModel.instance.profileData.value.c_tv_shows
                }
                posterUrl = show.posterUrl
                // Only a visibleFlag of exactly 1 passes true. Zero or any other value passes
                // false.
                isVisible = show.visibleFlag == 1
            }
        }
        if (dataDirty != 0L) {
            BindingAdapters.loadImageUrl(posterView, posterUrl, placeholder)
            BindingAdapters.setVisible(coverView, isVisible)
            TextViewBindingAdapter.setText(nameView, name)
            TextViewBindingAdapter.setText(timeView, time)
            TextViewBindingAdapter.setText(typeView, typeLabel)
        }
    }

    override fun invalidateAll() {
        // Setting only the rebind bit drops a pending data bit. This is harmless because value 2
        // alone already refreshes every view.
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 5, the data, is handled. Other ids return false to tell the caller the
        // variable was not set.
        if (5 != variableId) {
            return false
        }
        setData(value as ShowDetails?)
        return true
    }

    override fun setData(show: ShowDetails?) {
        data = show
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }
}
