/*
 * When the argument is true, pauses a playing video or resumes it from any other state, then
 * rebuilds the picture-in-picture params from whether it is now playing; false does nothing.
 */
package app.home

import app.playback.PipHelper
import app.ui.PlayerActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class VideoPlayToggle(private val owner: PlayerActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val player = owner.videoView
            if (player?.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                player?.onVideoPause()
            } else {
                player?.onVideoResume(false)
            }
            PipHelper.buildPipParams(
                owner.activity,
                owner.videoView?.currentState == GSYVideoView.CURRENT_STATE_PLAYING
            )
        }
    }
}
