package video

import app.ui.VideoPlayerView
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/** Passes the player's prepare, completion and error events to [PlayerHolder.callback]. */
class PlayerAllCallback(private val holder: PlayerHolder) : VideoAllCallBack {
    override fun onClickStartThumb(url: String?, vararg objects: Any?) {}

    override fun onStartPrepared(url: String?, vararg objects: Any?) {}

    override fun onPrepared(url: String?, vararg objects: Any?) {
        holder.callback?.onPrepared()
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        holder.callback?.onPlayComplete(*objects.filterNotNull().toTypedArray())
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        // The player that failed comes last among the arguments and keeps the error code.
        val player = objects.lastOrNull { it is VideoPlayerView } as VideoPlayerView?
        holder.callback?.onPlayError(player?.lastErrorCode ?: -1)
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // Leaving fullscreen turns the screen back to portrait.
        holder.orientationUtils?.backToProtVideo()
    }
}
