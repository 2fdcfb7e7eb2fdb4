package video

import android.view.View

/** The fullscreen button: turns the screen to landscape and opens the fullscreen player. */
class FullscreenClickListener(private val holder: PlayerHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.orientationUtils?.resolveByClick()
        holder.player?.startWindowFullscreen(holder.activity, true, true)
    }
}
