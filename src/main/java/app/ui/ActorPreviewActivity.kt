/*
 * Shows the movies of the actor passed as an AvatarInfo in the "bean" extra, in a grid whose
 * tapped items open PlayerActivity. initView reads the extra into the actor LiveData and wires an
 * expand listener that swaps loadingView and tvDes. It then sets the grid layout and starts
 * getMovies in the lifecycle scope. A second getMovies launch is posted to the view's queue and
 * runs only if loadingView is expanded by then. With no extra, actor stays empty and neither
 * launch happens.
 */
package app.ui

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.android.bar
import app.android.debounce
import app.android.launchInLifecycleScope
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.databinding.FragmentListBaseBinding
import app.home.getMovies
import app.home.MovieAdapter
import app.main.ExpandView
import com.b.BR
import com.b.R
import model.AvatarInfo

class ActorPreviewActivity : BaseBindingActivity<FragmentListBaseBinding, LoadingViewModel>(R.layout.activity_preview_actor, LoadingViewModel::class.java) {
    /**
     * Holds the actor from the intent; it stays empty when the "bean" extra is missing.
     */
    val actor: MutableLiveData<AvatarInfo> = MutableLiveData()

    val adapter: MovieAdapter = MovieAdapter(false).apply {
        // Null items are ignored; a real item opens the player with that movie's id and genres.
        onItemClick = { _, item, _, _ ->
            item?.let {
                PlayerActivity.PlayerLauncher.startActivity(this@ActorPreviewActivity, movieId = it.movieId, genres = it.genres)
            }
        }
    }

    override fun getBindingVariables(): BindingVariables = BindingVariables(BR.view, this@ActorPreviewActivity).apply {
        // The layout gets this activity as view and the shared UserCenterViewModel singleton.
        addBindingVariables(BR.userCenterViewModel, viewModel = UserCenterViewModel.getInstance())
    }

    override fun initView(savedInstanceState: Bundle?) {
        bar(WindowStyler)

        // IntentCompat reads the typed parcelable in a way that works on every API level.
        val toPlay = IntentCompat.getParcelableExtra(intent, "bean", AvatarInfo::class.java)
        if (toPlay != null) {
            actor.value = toPlay
        }
        binding?.let { 
            // Expanded shows loadingView and hides the description; collapsed does the reverse.
            it.loadingView.setExpandListener(object : ExpandView.ExpandStateListener{
                override fun onExpand() {
                    it.loadingView.isVisible = true
                    it.tvDes.isGone = true
                }

                override fun onCollapse() {
                    it.loadingView.isGone = true
                    it.tvDes.isVisible = true
                }
            })
            // Posting delays the isExpanded check until after initView returns, so it sees the
            // view's state at that later point.
            it.loadingView.post {
                if(it.loadingView.isExpanded){
                    actor.value?.let { info ->
                        launchInLifecycleScope { getMovies(info, this@ActorPreviewActivity) }
                    }
                }
            }
            // The column count is read once here, so later changes to it do not resize this grid.
            val layoutManager = GridLayoutManager(null,UserCenterViewModel.getInstance().columnCount)
            it.recyclerView.layoutManager = layoutManager
            it.refreshLayout.debounce(adapter)
        }
        actor.value?.let {
            launchInLifecycleScope { getMovies(it, this@ActorPreviewActivity) }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** The actor screen under the name the preview screen uses. */
typealias ActorDetailActivity = ActorPreviewActivity
