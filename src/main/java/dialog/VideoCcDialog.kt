package dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.VideoCcBinding
import app.dialog.ProgressUpdater
import app.dialog.SubmitChoiceHandler
import app.home.MovieDetailViewModel
import app.list.DlgVideoAdapter
import app.ui.VideoPlayerView
import com.b.R

/**
 * The subtitle panel under the player: the subtitle tracks of the source ([videoInfo] sourceList,
 * picked through [SubmitChoiceHandler]), subtitles off, and the delay panel, where the offset
 * ([MovieDetailViewModel.startTime]) moves in 500 ms steps and the caption at the shifted time
 * shows while the panel is open ([expanded], refreshed by [hideRunnable]).
 *
 * [topOffset] is the height of the video area the panel leaves uncovered.
 */
class VideoCcDialog(
    topOffset: Int,
    @JvmField val videoInfo: MovieDetailViewModel?,
) : BaseDialog<VideoCcBinding>(
    R.layout.dialog_video_cc,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT,
    margin_top = topOffset,
    gravity = Gravity.BOTTOM,
) {
    /** The player whose position the delay panel follows. */
    @JvmField var player: VideoPlayerView? = null

    /** Whether the delay panel is open. */
    @JvmField val expanded = MutableLiveData(false)

    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Refreshes the delay panel's caption every 300 ms while it is open. */
    @JvmField val hideRunnable = ProgressUpdater(this)

    /** The subtitle track list. */
    @JvmField val videoAdapter = MutableLiveData(DlgVideoAdapter())

    override fun getBindingVariables(): BindingVariables =
        BindingVariables(17, this)
            .setVariable(44, videoInfo)
            .setVariable(16, UserCenterViewModel.instance)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val choose = SubmitChoiceHandler(this)
        videoAdapter.value?.clickListener = { view, item, position -> if (item != null) choose(view, item, position) }
        binding?.delayTitle?.lines = videoInfo?.ccList.orEmpty()
        updatePlaybackPosition()
    }

    /** Shows the caption at the player's position shifted by the delay, in the panel and on the player. */
    fun updatePlaybackPosition() {
        val time = (videoInfo?.startTime ?: 0L) + (player?.currentPositionWhenPlaying ?: 0L)
        binding?.delayTitle?.setTextCk(time)
        player?.subtitleView?.setTime(time)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(hideRunnable)
        super.onDestroyView()
    }
}
