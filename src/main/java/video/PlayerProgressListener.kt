package video

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/** Passes the play position and length (ms) to [PlayerHolder.callback]. */
class PlayerProgressListener(private val holder: PlayerHolder) : GSYVideoProgressListener {
    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        holder.callback?.onProgress(currentPosition, duration)
    }
}
