/*
 * Binds a movie detail screen's views to two view models and routes its clicks and pull-to-refresh
 * back to an activity and view model. Each bound value has a bit in the shared mDirtyFlags mask.
 * setVariable and onFieldChange set bits, and invalidateAll sets the full-rebind bit; each then
 * asks for a rebind. executeBindings takes and clears the mask under the lock, reads the LiveData
 * values whose bits are set, derives visibility and text, and pushes them to the views through
 * BindingAdapters. The listeners built in init call back into onClick and onRefresh with fixed
 * source ids that choose the action.
 */
package app.databinding

import app.payment2.AdBannerView
import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import com.app.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithDialog
import app.home.followClickContinuation
import app.home.ToggleFollowRequestLambda
import app.home.TrailerViewModel
import callback.ClickListener
import callback.RefreshListener
import model.Movie
import app.ui.LoginActivity
import app.main.ExpandView

/**
 * Takes the views found by mapBindings as one array and passes them to the base class by fixed
 * positions; views not passed to the base are read from the same array in init.
 */
class MovieDetailBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DetailBindingBase(bindingComponent, root, bindings[20] as AdBannerView?, bindings[21] as AppBarLayout?, bindings[13] as ConstraintLayout?, bindings[6] as ConstraintLayout?, bindings[23] as FlexboxLayout?, bindings[3] as ImageView?, bindings[7] as ImageView?, bindings[4] as ShapeableImageView?, bindings[24] as ImageView?, bindings[0] as SwipeRefreshLayout?, bindings[15] as RecyclerView?, bindings[19] as RecyclerView?, bindings[17] as RecyclerView?, bindings[18] as TextView?, bindings[11] as TextView?, bindings[14] as TextView?, bindings[12] as ExpandView?, bindings[25] as TextView?, bindings[10] as TextView?, bindings[16] as TextView?, bindings[9] as TextView?), ClickListener.ClickHandler, RefreshListener.RefreshHandler {
    /**
     * Pending-change bitmask; reads and writes happen under synchronized(this) because LiveData
     * callbacks and setVariable can run while a rebind is pending.
     */
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val coverImage: ImageView
    @JvmField
    val footerContainer: ConstraintLayout
    @JvmField
    val headerContainer: ConstraintLayout
    /**
     * Source id 4 in onClick (follow or login); the ids 1 to 4 given to the listeners in init must
     * match the branches of onClick and onRefresh.
     */
    @JvmField
    val loginListener: ClickListener
    @JvmField
    val refreshListener: RefreshListener
    @JvmField
    val scrollToTopListener: ClickListener
    @JvmField
    val toolbar: CollapsingToolbarLayout
    @JvmField
    val backListener: ClickListener
    /**
     * Pull-to-refresh on the swipe layout reaches here through refreshListener; nothing happens if
     * no view model is bound yet.
     */
    override fun onRefresh(sourceId: Int) {
        var viewModel = viewModel
        viewModel?.loadData()
    }

    /**
     * Chooses the action from the source id given to each listener in init: 2 plays a trailer from
     * index 0, 3 closes the screen, 4 toggles follow or opens login. Other ids do nothing.
     */
    override fun onClick(sourceId: Int) {
        var viewModel: TrailerViewModel?
        var checkedToFollow: Boolean
        // Every click is ignored until an activity variable has been set.
        val activity = this.activity ?: return
        when (sourceId) {
            2 -> {
                checkedToFollow = true
                activity.playTrailer(0, checkedToFollow)
                return
            }
            3 -> {
                activity.finish()
                return
            }
            4 -> {
                // Following needs a logged-in user; signed-out users are sent to LoginActivity
                // instead.
                checkedToFollow = UserCenterViewModel.instance.isLoggedIn()
                if (checkedToFollow) {
                    viewModel = activity.viewModel as TrailerViewModel
                    // If the movie detail has not loaded yet the click does nothing, so follow
                    // cannot run without a movie.
                    viewModel.movieDetail.value?.let { movie ->
                        activity.launchRequestWithDialog(
                            { followClickContinuation(movie) },
                            listenerBuilder = ToggleFollowRequestLambda(movie, activity)
                        )
                    }
                } else {
                    safedkStartActivity(activity, Intent(activity, LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * Builds every derived value first and then applies only the groups whose mask bits are set.
     * Bits above 0x200 are never stored in mDirtyFlags; they are added to the local copy as
     * "branch" markers, e.g. 0x2000 for non-null movies and 0x1000 for null.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking the mask and clearing it in one locked step means a change that arrives during
        // binding sets a fresh bit and causes another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val vm = this.viewModel
        val userCenterVM = this.userCenterViewModel
        var score = 0.0f
        var hasMovies = false
        var description: String? = null
        var posterUrl: String? = null
        var date: String? = null
        var hasMovieDetail = false
        var scoreIsZero = false
        var sources: List<*>? = null
        var hasSourcesForCover = false
        var title: String? = null
        var hasRelated = false
        var hasSourcesForList = false
        var isLoading = false
        var movies: List<*>? = null
        var relatedMovies: List<*>? = null
        // Bits 0x1..0x20 mark changed LiveData fields, 0x40 the view model, 0x200 a full rebind
        if ((dirtyFlags and 0x277L) != 0L) {
            // 0x241 is the movies LiveData bit, the view model bit or the full-rebind bit; any of
            // them re-registers the observer so a new view model's LiveData is watched.
            val moviesDirty = dirtyFlags and 0x241L
            if (moviesDirty != 0L) {
                val moviesData = vm?.movies
                // Registration slot 0 is the localFieldId that onFieldChange later receives for
                // this LiveData; slots 0 to 5 are fixed to one source each here and below.
                updateLiveDataRegistration(0, moviesData)
                movies = moviesData?.value
                hasMovies = movies != null
                if (moviesDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasMovies) 0x2000L else 0x1000L
                }
            }
            val detailDirty = dirtyFlags and 0x242L
            if (detailDirty != 0L) {
                val movieDetailData = vm?.movieDetail
                updateLiveDataRegistration(1, movieDetailData)
                // With no movie every text and image value is reset to null or zero, so the views
                // clear instead of keeping a previous movie.
                val movie: Movie? = movieDetailData?.value
                if (movie != null) {
                    description = movie.description
                    posterUrl = movie.coverUrl
                    date = movie.displayDate
                    score = movie.score
                    title = movie.title
                } else {
                    score = 0.0f
                    title = null
                    posterUrl = null
                    date = null
                    description = null
                }
                hasMovieDetail = movie != null
                if (detailDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasMovieDetail) 0x8000L else 0x4000L
                }
                // Exact comparison with 0.0f; any non-zero score, e.g. 7.5f, takes the 0x400
                // branch and is shown as "7.5".
                scoreIsZero = score == 0.0f
                if ((dirtyFlags and 0x242L) != 0L) {
                    dirtyFlags = dirtyFlags or if (scoreIsZero) 0x800L else 0x400L
                }
            }
            val relatedDirty = dirtyFlags and 0x244L
            if (relatedDirty != 0L) {
                val relatedData = vm?.relatedMovies
                updateLiveDataRegistration(2, relatedData)
                relatedMovies = relatedData?.value
                hasRelated = relatedMovies != null
                if (relatedDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasRelated) 0x200000L else 0x100000L
                }
            }
            if ((dirtyFlags and 0x250L) != 0L) {
                val loadingData = vm?.loading
                updateLiveDataRegistration(4, loadingData)
                // safeUnbox turns a null loading value into false, so the refresh spinner is off
                // until a value is posted.
                isLoading = ViewDataBinding.safeUnbox(loadingData?.value)
            }
            val sourcesDirty = dirtyFlags and 0x260L
            if (sourcesDirty != 0L) {
                val sourcesData = vm?.trailerSources
                updateLiveDataRegistration(5, sourcesData)
                sources = sourcesData?.value
                // Both flags hold the same test; the list and the cover image each get their own
                // branch bit (0x20000 and 0x80000) from it.
                hasSourcesForList = sources != null
                hasSourcesForCover = sources != null
                if (sourcesDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasSourcesForList) 0x20000L else 0x10000L
                }
                if ((dirtyFlags and 0x260L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasSourcesForCover) 0x80000L else 0x40000L
                }
            }
        }
        val detailDirty = dirtyFlags and 0x242L
        // The placeholder is only read inside the detail block, so 0 is never passed to an image
        // load.
        val placeholder = if (detailDirty != 0L) com.key.R.drawable.img_default_movie else 0
        // 0x308 is the vipFlag bit, the user-center view model bit or the full-rebind bit,
        // separate from the 0x277 group because vipFlag comes from the other view model.
        val vipDirty = dirtyFlags and 0x308L
        var showDescription = true
        val showAdBanner: Boolean
        if (vipDirty != 0L) {
            val vipFlag = userCenterVM?.vipFlag
            updateLiveDataRegistration(3, vipFlag)
            val isVip = ViewDataBinding.safeUnbox(vipFlag?.value)
            // A null vipFlag unboxes to false, so a user counts as non-VIP and the badge is shown
            // until the flag says otherwise.
            showAdBanner = ViewDataBinding.safeUnbox(!isVip)
        } else {
            showAdBanner = false
        }
        // A list is visible only when it is non-null and has items: 3 movies gives true, an empty
        // list gives false, and null leaves 0x2000 unset so it is false.
        val moviesVisible = (dirtyFlags and 0x2000L) != 0L && (movies?.size ?: 0) > 0
        val relatedVisible = (dirtyFlags and 0x200000L) != 0L && (relatedMovies?.size ?: 0) > 0
        var scoreText: String? = if ((dirtyFlags and 0x400L) != 0L) score.toString() else null
        val sourcesVisible = (dirtyFlags and 0xa0000L) != 0L && (sources?.size ?: 0) > 0
        // The description is shown only when a movie is present and its text is non-empty; null
        // and "" both hide it.
        if ((dirtyFlags and 0x8000L) == 0L || (description?.length ?: 0) <= 0) {
            showDescription = false
        }
        // When the detail did not change, the description visibility and score text are not
        // applied below, so resetting them here has no visible effect.
        if (detailDirty != 0L) {
            // A score of zero is shown as a fixed default
            if (scoreIsZero) {
                scoreText = "6.0"
            }
            if (!hasMovieDetail) {
                showDescription = false
            }
        } else {
            showDescription = false
            scoreText = null
        }
        val moviesDirty = dirtyFlags and 0x241L
        // Combines the non-null branch with the size test; e.g. movies changed to an empty list
        // gives hasMovies true, moviesVisible false, so the section is hidden.
        val showMovies = if (moviesDirty != 0L) (if (!hasMovies) false else moviesVisible) else false
        val sourcesDirty = dirtyFlags and 0x260L
        val showSourceList: Boolean
        val showCover: Boolean
        if (sourcesDirty != 0L) {
            // The source list, its title and the cover image all depend on the same trailer source
            // list being non-null and non-empty.
            showSourceList = if (hasSourcesForList) sourcesVisible else false
            showCover = if (!hasSourcesForCover) false else sourcesVisible
        } else {
            showCover = false
            showSourceList = false
        }
        val relatedDirty = dirtyFlags and 0x244L
        val showRelated = if (relatedDirty != 0L) (if (!hasRelated) false else relatedVisible) else false
        if (vipDirty != 0L) {
            BindingAdapters.setVisible(this.vipBadge, showAdBanner)
        }
        // Listeners, padding and insets handling are applied only on a full rebind, after
        // invalidateAll; later LiveData changes leave them as they are.
        if ((dirtyFlags and 0x200L) != 0L) {
            BindingAdapters.setClickListener(this.loginButton, 0, this.loginListener)
            BindingAdapters.setPaddingAndMargin(this.userInfoLayout, true, null, null, null, true, null)
            BindingAdapters.setClickListener(this.backButton, 0, this.backListener)
            // Passing null removes any window-insets listener on the collapsing toolbar.
            ViewCompat.setOnApplyWindowInsetsListener(this.toolbar, null)
            BindingAdapters.setPaddingAndMargin(this.headerContainer, null, null, null, null, true, null)
            BindingAdapters.setClickListener(this.coverImage, 0, this.scrollToTopListener)
            BindingAdapters.setPaddingAndMargin(this.footerContainer, null, true, null, null, null, null)
            BindingAdapters.setSwipeRefreshListener(this.swipeRefreshLayout, this.refreshListener)
            BindingAdapters.setPaddingAndMargin(this.swipeRefreshLayout, null, true, null, null, null, null)
        }
        if (detailDirty != 0L) {
            // The same cover URL and placeholder go to both the background and the poster image.
            BindingAdapters.loadImageUrl(this.backgroundImage, posterUrl, placeholder)
            BindingAdapters.loadImageUrl(this.posterImage, posterUrl, placeholder)
            // The date and score views are shown whenever a movie exists, even if the date text is
            // null.
            BindingAdapters.setVisible(this.dateText, hasMovieDetail)
            TextViewBindingAdapter.setText(this.dateText, date)
            BindingAdapters.setVisible(this.descriptionText, showDescription)
            TextViewBindingAdapter.setText(this.descriptionText, description)
            BindingAdapters.setVisible(this.scoreView, hasMovieDetail)
            TextViewBindingAdapter.setText(this.scoreView, scoreText)
            TextViewBindingAdapter.setText(this.titleText, title)
        }
        if (sourcesDirty != 0L) {
            BindingAdapters.setVisible(this.coverImage, showCover)
            BindingAdapters.setListData(this.sourcesRecycler, sources)
            BindingAdapters.setVisible(this.sourcesRecycler, showSourceList)
            BindingAdapters.setVisible(this.sourcesTitle, showSourceList)
        }
        // 0x250 is the loading bit, the view model bit or the full-rebind bit.
        if ((dirtyFlags and 0x250L) != 0L) {
            BindingAdapters.setRefreshing(this.swipeRefreshLayout, isLoading)
        }
        if (relatedDirty != 0L) {
            BindingAdapters.setListData(this.relatedRecycler, relatedMovies)
            BindingAdapters.setVisible(this.relatedRecycler, showRelated)
            BindingAdapters.setVisible(this.relatedSection, showRelated)
        }
        if (moviesDirty != 0L) {
            BindingAdapters.setListData(this.moviesRecycler, movies)
            BindingAdapters.setVisible(this.moviesSection, showMovies)
        }
    }

    /**
     * Reports pending work while any bit is set, including bits set by setVariable before the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        var pending = true
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                pending = false
            }
            return pending
        }
    }

    /**
     * Replaces the whole mask with the full-rebind bit 0x200. Every group mask in executeBindings
     * includes 0x200, so the next pass rebinds all views and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration and sets bit 1 shl
     * localFieldId: 0 movies, 1 detail, 2 related, 3 vipFlag, 4 loading, 5 trailer sources. Only
     * fieldId 0, a change of the whole value, is handled; returning true lets the base class
     * schedule a rebind, and false ignores the event.
     */
    override fun onFieldChange(localFieldId: Int, localObservable: Any?, fieldId: Int): Boolean {
        var handled = true
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    return handled
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                    }
                    return handled
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    return handled
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8
                    }
                    return handled
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 16
                    }
                    return handled
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 32
                    }
                    return handled
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Ids 44, 17 and 16 are the view model, the activity and the user-center view model, setting
     * bits 0x40, 0x80 and 0x100. No mask in executeBindings tests 0x80; the activity is only read
     * when a click arrives. An unknown id returns false, so the caller can tell the variable does
     * not belong here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (44 == variableId) {
            this.viewModel = variable as TrailerViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 64
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (17 == variableId) {
            this.activity = variable as app.ui.PreviewDetailActivity?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 128
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            this.userCenterViewModel = variable as UserCenterViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 256
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    init {
        // The mask is set to all bits here, then invalidateAll at the end of init replaces it with
        // 0x200.
        this.mDirtyFlags = -1
        // Clearing the tags removes the binding tags that mapBindings uses, so the views are not
        // found again as binding roots.
        vipBadge.setTag(null)
        loginButton.setTag(null)
        userInfoLayout.setTag(null)
        backgroundImage.setTag(null)
        backButton.setTag(null)
        posterImage.setTag(null)
        this.toolbar = bindings[1] as CollapsingToolbarLayout
        this.toolbar.setTag(null)
        this.headerContainer = bindings[2] as ConstraintLayout
        this.headerContainer.setTag(null)
        this.coverImage = bindings[5] as ImageView
        this.coverImage.setTag(null)
        this.footerContainer = bindings[8] as ConstraintLayout
        this.footerContainer.setTag(null)
        swipeRefreshLayout.setTag(null)
        relatedRecycler.setTag(null)
        moviesRecycler.setTag(null)
        sourcesRecycler.setTag(null)
        moviesSection.setTag(null)
        dateText.setTag(null)
        relatedSection.setTag(null)
        descriptionText.setTag(null)
        scoreView.setTag(null)
        sourcesTitle.setTag(null)
        titleText.setTag(null)
        // Tags the root so the binding can be found from its view.
        setRootTag(root)
        this.loginListener = ClickListener(this, 4)
        this.refreshListener = RefreshListener(this, 1)
        this.scrollToTopListener = ClickListener(this, 2)
        this.backListener = ClickListener(this, 3)
        // Must run after the listeners are created, because the full rebind it asks for attaches
        // them to the views.
        invalidateAll()
    }

    /**
     * mapBindings finds the 27 views of the layout and places each one at its array position,
     * using sViewsWithIds for views without a binding tag.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.appBarLayout, 21)
            sViewsWithIds.put(R.id.scrollView, 22)
            sViewsWithIds.put(R.id.flexbox, 23)
            sViewsWithIds.put(R.id.imgFollow, 24)
            sViewsWithIds.put(R.id.tvFollow, 25)
            sViewsWithIds.put(R.id.textView83, 26)
        }

        @JvmStatic
        fun safedkStartActivity(activity: Activity, intent: Intent?) {
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
