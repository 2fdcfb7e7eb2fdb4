package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding3.BindingAdapters
import com.a.R
import model.Movie

/**
 * A recommended movie card (item_recommend_a): the cover in a card and the title below, bound to
 * variable 5, the [movie]. Dirty bits: 0x1 movie, 0x2 full rebind.
 */
class ItemRecommendABinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 0) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    @JvmField
    val coverImage: ImageView = bindings[1] as ImageView

    @JvmField
    val titleText: TextView = bindings[2] as TextView

    @JvmField
    @Bindable
    var movie: Movie? = null

    private var dirtyFlags = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        coverImage.tag = null
        titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    fun setMovie(movie: Movie?) {
        this.movie = movie
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 5) return false
        setMovie(variable as Movie?)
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
            // A null movie clears the title and shows the placeholder cover.
            BindingAdapters.loadImageUrl(coverImage, movie?.coverUrl, com.key.R.drawable.img_default_movie)
            TextViewBindingAdapter.setText(titleText, movie?.title)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.cardView, 3) }
    }
}
