package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.home.MovieDetailViewModel
import app.ui.PlayerActivity
import app.ui.VideoPlayerView
import com.b.R
import com.google.android.material.tabs.TabLayout

/**
 * Binds the player screen (activity_player): the player, its container and the season tabs are
 * found by id, and the actor works panel is the included include_actor_data binding, which gets
 * the screen's view model (44) and the user state (16); it shows over the title's detail (title,
 * description, the episodes and the "also like" titles) while an actor is picked. The download,
 * share and follow buttons run the activity's startDownload, handleExit and openVipPage; the star
 * shows whether the shown title is in My list (isCollected) and adds or takes it off
 * (toggleCollect). Variables: 17 activity, 44 viewModel, 16 appState, 34 layoutManager (applied to
 * the episode list when the layout has one).
 */
class VideoDetailBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : PlayerView(
    bindingComponent,
    root,
    3,
    bindings[1] as FrameLayout,
    bindings[2] as VideoPlayerView,
    bindings[3] as TabLayout,
    bindings[4] as MovieDetailBinding?,
    bindings[9] as View,
    bindings[10] as RecyclerView,
    null,
    null,
) {
    private val titleText = bindings[11] as TextView
    private val descriptionText = bindings[12] as TextView
    private val likeList = bindings[13] as RecyclerView
    private val collectView = bindings[8] as View

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
    )

    @JvmField
    var activity: PlayerActivity? = null

    @JvmField
    var viewModel: MovieDetailViewModel? = null

    @JvmField
    var appState: UserCenterViewModel? = null

    @JvmField
    var layoutManager: RecyclerView.LayoutManager? = null

    // 0x1 activity, 0x2 viewModel, 0x4 appState, 0x8 layoutManager, 0x10 full rebind, 0x20 the
    // title's detail, 0x40 the actor panel shown, 0x80 the title in My list.
    private var dirtyFlags = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[5] as View).setOnClickListener { activity?.startDownload() }
        (bindings[6] as View).setOnClickListener { activity?.handleExit() }
        (bindings[7] as View).setOnClickListener { activity?.openVipPage() }
        collectView.setOnClickListener { viewModel?.toggleCollect() }
        setContainedBinding(movieDetailBinding)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x10L }
        movieDetailBinding?.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return movieDetailBinding?.hasPendingBindings() == true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val flag = when (variableId) {
            17 -> { activity = variable as PlayerActivity?; 0x1L }
            44 -> { viewModel = variable as MovieDetailViewModel?; 0x2L }
            16 -> { appState = variable as UserCenterViewModel?; 0x4L }
            34 -> { layoutManager = variable as RecyclerView.LayoutManager?; 0x8L }
            else -> return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or flag }
        notifyPropertyChanged(variableId)
        super.requestRebind()
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        movieDetailBinding?.lifecycleOwner = lifecycleOwner
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or (0x20L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        if (flags and 0x12L != 0L) {
            movieDetailBinding?.setVariable(44, viewModel)
        }
        if (flags and 0x14L != 0L) {
            movieDetailBinding?.setVariable(16, appState)
        }
        if (flags and 0x18L != 0L) {
            episodeList?.layoutManager = layoutManager
        }
        if (flags and 0x12L != 0L) {
            episodeList?.adapter = viewModel?.episodeAdapter
            likeList.adapter = viewModel?.relatedLoader
        }
        if (flags and 0xf2L != 0L) {
            updateLiveDataRegistration(0, viewModel?.videoDetail)
            updateLiveDataRegistration(1, viewModel?.recommendPanelShown)
            updateLiveDataRegistration(2, viewModel?.isCollected)
            collectView.isSelected = viewModel?.isCollected?.value == true
            titleText.text = viewModel?.videoDetail?.value?.title
            descriptionText.text = viewModel?.videoDetail?.value?.description
            movieDetailBinding?.root?.visibility = if (viewModel?.recommendPanelShown?.value == true) View.VISIBLE else View.GONE
        }
        movieDetailBinding?.let { ViewDataBinding.executeBindingsOn(it) }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(14).apply {
            setIncludes(0, arrayOf("include_actor_data"), intArrayOf(4), intArrayOf(R.layout.include_actor_data))
        }

        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.videoContainer, 1)
            put(R.id.player, 2)
            put(R.id.tabLayout, 3)
            put(R.id.downloadView, 5)
            put(R.id.shareView, 6)
            put(R.id.followView, 7)
            put(R.id.collectView, 8)
            put(R.id.episodePanel, 9)
            put(R.id.episodeList, 10)
            put(R.id.titleText, 11)
            put(R.id.descriptionText, 12)
            put(R.id.likeList, 13)
        }
    }
}
