/*
 * Binds a Movie to a card item view. setMovie and invalidateAll set a dirty bit under a lock and
 * request a rebind. executeBindings later takes and clears those bits, derives display values from
 * the movie and pushes them to the views through BindingAdapters and TextViewBindingAdapter. The
 * views come from the array built by ViewDataBinding.mapBindings: the ids in sViewsWithIds go to
 * slots 7 and 8, and the constructor casts slots 0 to 6 as the tagged views. Bit 1 marks a new
 * movie and bit 2 a full invalidation, and either one re-runs every binding.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding3.BindingAdapters
import com.app.R
import com.key.R.drawable
import model.Movie

class CardItemBinding2 private constructor(
    component: DataBindingComponent?,
    rootView: View,
    components: Array<Any?>
) : MovieItemBinding5(component,rootView,components[1] as ImageView,components[3] as ImageView,components[8] as TextView?,components[6] as TextView
) {
    /**
     * Pending-change bits, touched only inside synchronized(this). Starting at -1 sets every bit,
     * so the binding reports pending work before the constructor's invalidateAll.
     */
    private var dirtyFlags: Long = -1

    val imageView: ImageView
    val subtitleView: TextView
    val titleView2: TextView

    /**
     * Stores the movie, marks bit 1, notifies property id 30 and schedules executeBindings. The
     * views change only when that rebind runs.
     */
    override fun setMovie(movie: Movie?) {
        this.movie = movie
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        this.notifyPropertyChanged(30)
        super.requestRebind()
    }

    
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        this.requestRebind()
    }

    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }
    
    /**
     * This binding registers no observable fields, so a field change never asks for a rebind.
     */
    override fun onFieldChange(
        mapChangedListener: Int, fieldObject: Any?, enableChildValue: Int
    ): Boolean {
        return false
    }
    
    /**
     * Only variable id 30 belongs to this layout. Returning false tells the caller the variable
     * was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (30 == variableId) {
            setMovie(variable as Movie?)
            return true
        } else {
            return false
        }
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the bits under the lock lets a setMovie that arrives mid-binding
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val movie = this.movie
        val dirtyFlags_2 = dirtyFlags and 3
        var episodeText: String? = null
        var coverUrl: String? = null
        var placeholderRes = 0
        var showBadge = false
        var isCam = false
        var titleText: String? = null
        var scoreText: String? = null
        var isHighlighted = false
        var showScore = false
        var showEpisode = false
        // With a null movie the defaults stand: no cover URL, no title, score 0 (so the score view
        // is hidden while its text becomes "0.0") and no episode text.
        if (dirtyFlags_2 != 0L) {
            placeholderRes = drawable.img_default_movie
            var score = 0f
            var isNew = 0
            if (movie != null) {
                isCam = movie.tag == "CAM"
                // only TV entries show the episode text
                episodeText = if (movie.type == "TV") movie.duration else ""
                // For example, type "TV" with isNew 1 shows the badge and highlights the title,
                // while a non-TV entry with isNew 1 only highlights the title.
                showBadge = movie.type == "TV" && movie.isNew == 1
                coverUrl = movie.coverUrl
                score = movie.score
                isNew = movie.isNew
                titleText = movie.title
            }
            // Null or empty episode text gives length 0 and hides titleView2, so a non-TV movie
            // never shows it.
            val length = episodeText?.length ?: 0
            showScore = score > 0f
            scoreText = score.toString()
            isHighlighted = isNew == 1
            showEpisode = length > 0
        }
        if (dirtyFlags_2 != 0L) {
            // titleView2 carries the episode text and the highlight, while ratingView receives the
            // movie title.
            BindingAdapters.loadImageUrl(posterView, coverUrl, placeholderRes)
            BindingAdapters.setVisible(badgeView, showBadge)
            BindingAdapters.setVisible(imageView, isCam)
            BindingAdapters.setSelected(titleView2, isHighlighted)
            BindingAdapters.setTextBold(titleView2, isHighlighted)
            BindingAdapters.setVisible(titleView2, showEpisode)
            TextViewBindingAdapter.setText(titleView2, episodeText)

            BindingAdapters.setVisible(subtitleView, showScore)
            TextViewBindingAdapter.setText(subtitleView, scoreText)
            TextViewBindingAdapter.setText(ratingView, titleText)
        }
    }


    companion object {
        /**
         * Maps view ids to their slots in the mapBindings array, which has 9 slots per the
         * secondary constructor.
         */
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.cardView, 7)
            sViewsWithIds.put(R.id.tvCategory, 8)
        }
    }

    /**
     * Clears the binding tags on the bound views, tags the root so the binding can be found from
     * it, then schedules the first full bind.
     */
    init {
        val cardView = components[7] as CardView?
        this.posterView.setTag(null)
        this.badgeView.setTag(null)
        (components[0] as ConstraintLayout).setTag(null)
        this.imageView = components[2] as ImageView
        this.imageView.setTag(null)
        this.titleView2 = components[4] as TextView
        this.titleView2.setTag(null)
        this.subtitleView = components[5] as TextView
        this.subtitleView.setTag(null)
        this.ratingView.setTag(null)
        this.setRootTag(rootView)
        this.invalidateAll()
    }
    
    constructor(rootView: View, component: DataBindingComponent?) : this(
        component,rootView, ViewDataBinding.mapBindings(component,rootView,9,null,sViewsWithIds)
    )
}
