/*
 * Handles video player events by changing the VideoPlayer controller's views and touch handling
 * and PlayerActivity's orientation helper. Starting from the thumbnail may show a rewarded ad.
 * Preparing disables touch and hides the play overlays. Entering fullscreen turns on rotation and
 * touch, and quitting calls orientationUtils.backToProtVideo.
 */
package app.dialogs

import ads.AdmobUtil
import android.view.View
import app.config2.UserCenterViewModel
import app.main.PlayerActivity
import app.main.VideoPlayer
import app.player.SampleCallBack

/**
 * 视频播放回调
 */
class VideoPlayerListener(private val player: PlayerActivity,
                          private val controller: VideoPlayer) : SampleCallBack() {

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        //禁止触摸操作
        controller.setIsTouchWiget(false)
        // A rewarded ad is shown only when vipChangedLive is true and vipFlag is false. A null
        // vipChangedLive counts as not true.
        if (UserCenterViewModel.instance.vipChangedLive.value == true
            && !UserCenterViewModel.instance.vipFlag.value) {
            AdmobUtil.getInstance().showRewarded(player)
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        controller.setIsTouchWiget(false)
        // In any state other than 1, 2 or 3, the thumbnail is hidden and the bottom bar and title
        // are shown. In those three states they are left unchanged.
        if (controller.currentState != 1
            && controller.currentState != 2
            && controller.currentState != 3) {
            controller.thumbImageView.visibility = View.INVISIBLE
            controller.bottomContainer.visibility = View.VISIBLE
            controller.titleTextView.visibility = View.VISIBLE
        }
        // These three are hidden on every prepare, whatever the state.
        controller.view.visibility = View.INVISIBLE
        controller.imgPlay.visibility = View.INVISIBLE
        controller.imgReplay.visibility = View.INVISIBLE
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        player.orientationUtils.backToProtVideo()
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        // Rotation follows isRotateWithSystem, and this is the only handler here that turns touch
        // back on.
        player.orientationUtils.setEnable(controller.isRotateWithSystem)
        controller.setIsTouchWiget(true)
        controller.thumbImageView.visibility = View.INVISIBLE
        controller.bottomContainer.visibility = View.GONE
        controller.titleTextView.visibility = View.GONE
    }

}
