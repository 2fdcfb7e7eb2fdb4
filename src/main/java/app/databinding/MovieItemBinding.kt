/*
 * Binds a movie item layout from a Movie and a title string. Setters record which value changed in
 * a bit mask and request a rebind. executeBindings loads the cover into coverView, shows
 * posterView for CAM-tagged movies, and sets the name and title texts. invalidateAll sets a
 * separate bit that refreshes both parts. The mask is read and cleared under the object's lock, so
 * a set that races with a bind stays marked for the next pass.
 */
package app.databinding

import app.binding3.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.b.R.id
import com.key.R.drawable
import model.Movie

class MovieItemBinding : AbstractMovieItemBinding {
    // Bit 0: movie, bit 1: title, bit 2: rebind everything.
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val titleView: TextView

    @JvmField
    val posterView: ImageView

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[1] as ImageView,
        bindings[4] as TextView
    ) {
        val cardView = bindings[5] as CardView
        coverView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        posterView = bindings[3] as ImageView
        posterView.setTag(null)
        nameView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currentMovie: Movie? = movie
        val currentTitle: String? = title
        // Mask 5 is the movie bit (1) plus the rebind bit (4). After invalidateAll the flags are
        // 4, and 4 and 5 = 4, so the movie views refresh even though setMovie was not called.
        val movieDirty = dirtyFlags and 5L
        var placeholder = 0
        var coverUrl: String? = null
        var isCam = false
        var movieTitle: String? = null
        if (movieDirty != 0L) {
            // The placeholder is set whenever the movie part is dirty. A null movie therefore
            // still passes the placeholder with a null URL, clears the name and hides nothing
            // extra.
            placeholder = drawable.img_default_movie
            if (currentMovie != null) {
                isCam = currentMovie.tag == "CAM"
                coverUrl = currentMovie.coverUrl
                movieTitle = currentMovie.title
            }
        }
        // Mask 6 is the title bit (2) plus the rebind bit (4).
        val titleDirty = dirtyFlags and 6L
        if (movieDirty != 0L) {
            BindingAdapters.loadImageUrl(coverView, coverUrl, placeholder)
            BindingAdapters.setVisible(posterView, isCam)
            TextViewBindingAdapter.setText(nameView, movieTitle)
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, currentTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Replaces any pending bits with the rebind bit alone, which already makes every view
        // refresh.
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 30 selects the movie and 45 the title. The same ids go to notifyPropertyChanged in the
        // setters.
        if (30 == variableId) {
            setMovie(value as Movie?)
        } else if (45 == variableId) {
            setTitle(value as String?)
        } else {
            return false
        }
        return true
    }

    override fun setMovie(movie: Movie?) {
        this.movie = movie
        // Or-ing keeps bits set by other setters since the last bind.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(id.cardView, 5)
        }
    }
}
