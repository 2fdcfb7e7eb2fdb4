package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.VideoPlayerView
import com.google.android.material.tabs.TabLayout

/**
 * Base of the player screen's binding (activity_player, [VideoDetailBindingImpl]): the player in
 * its 16:9 [videoContainer], the season tabs, the actor works panel ([movieDetailBinding]), the
 * episode panel, the source panel ([controlLayout]) and the portrait ad count-down ([emptyState]).
 */
abstract class PlayerView(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val videoContainer: FrameLayout,
    @JvmField val player: VideoPlayerView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val movieDetailBinding: MovieDetailBinding?,
    @JvmField val episodePanel: View?,
    @JvmField val episodeList: RecyclerView?,
    @JvmField val controlLayout: ViewDataBinding?,
    @JvmField val emptyState: AdCountDownBinding?,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /** [player] under the names the player helpers use. */
    val videoView: VideoPlayerView get() = player
    val videoPlayer: VideoPlayerView get() = player
    val playerView: VideoPlayerView get() = player

    /** The title line of the player. */
    val titleView: TextView get() = player.titleTextView
}
