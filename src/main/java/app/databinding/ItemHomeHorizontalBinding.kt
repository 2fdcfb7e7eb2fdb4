package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding3.BindingAdapters
import com.b.R
import model.Movie

/**
 * A movie of a horizontal home list (item_home_horizontal): the cover, with the default movie
 * image as placeholder, and the title of variable 30, the movie. Dirty bits: 0x1 movie, 0x2 full
 * rebind.
 */
class ItemHomeHorizontalBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : HomeHorizontalItemBinding(bindingComponent, root, bindings[1] as ImageView, bindings[2] as TextView) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    private var dirtyFlags = -1L

    override var movie: Movie? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            notifyPropertyChanged(30)
            super.requestRebind()
        }

    init {
        (bindings[0] as ConstraintLayout).tag = null
        coverImage.tag = null
        titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 30) return false
        movie = variable as Movie?
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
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
        if (flags and 0x3L != 0L) {
            val movie = this.movie
            BindingAdapters.loadImageUrl(coverImage, movie?.coverUrl, com.key.R.drawable.img_default_movie)
            TextViewBindingAdapter.setText(titleText, movie?.title)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.cardView, 3) }
    }
}
