package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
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
 * the screen's view model (44) and the user state (16). The download, share and follow buttons run
 * the activity's startDownload, handleExit and openVipPage. Variables: 17 activity, 44 viewModel,
 * 16 appState, 34 layoutManager (applied to the episode list when the layout has one).
 */
class VideoDetailBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : PlayerView(
    bindingComponent,
    root,
    0,
    bindings[1] as FrameLayout,
    bindings[2] as VideoPlayerView,
    bindings[3] as TabLayout,
    bindings[4] as MovieDetailBinding?,
    null,
    null,
    null,
    null,
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    @JvmField
    var activity: PlayerActivity? = null

    @JvmField
    var viewModel: MovieDetailViewModel? = null

    @JvmField
    var appState: UserCenterViewModel? = null

    @JvmField
    var layoutManager: RecyclerView.LayoutManager? = null

    // 0x1 activity, 0x2 viewModel, 0x4 appState, 0x8 layoutManager, 0x10 full rebind.
    private var dirtyFlags = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[5] as View).setOnClickListener { activity?.startDownload() }
        (bindings[6] as View).setOnClickListener { activity?.handleExit() }
        (bindings[7] as View).setOnClickListener { activity?.openVipPage() }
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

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
        movieDetailBinding?.let { ViewDataBinding.executeBindingsOn(it) }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(0, arrayOf("include_actor_data"), intArrayOf(4), intArrayOf(R.layout.include_actor_data))
        }

        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.videoContainer, 1)
            put(R.id.player, 2)
            put(R.id.tabLayout, 3)
            put(R.id.downloadView, 5)
            put(R.id.shareView, 6)
            put(R.id.followView, 7)
        }
    }
}
