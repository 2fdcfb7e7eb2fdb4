package video

import android.app.Activity
import app.ui.VideoPlayerView
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * The one player screen that owns playback: its activity, player, orientation helper and
 * callback. The player listeners below read it at call time, so a screen that takes the holder
 * over receives the events from then on.
 */
class PlayerHolder private constructor() {
    var activity: Activity? = null
    var player: VideoPlayerView? = null
    var orientationUtils: OrientationUtils? = null
    var callback: PlayerCallback? = null

    companion object {
        private val holder = PlayerHolder()

        @JvmStatic
        fun instance(): PlayerHolder = holder
    }
}
