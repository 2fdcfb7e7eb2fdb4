package app.home

import android.view.View
import app.ui.PlayerActivity

class PlayerVisibilityHandler(val host: PlayerActivity) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // When hiding, the caption timing stops before the view goes GONE. When showing, the
        // view becomes visible before the subtitle file is loaded again.
        if (flag) {
            host.videoView?.subtitleView?.run {
                this.controller.stop()
            }
            host.videoView?.subtitleView?.visibility = View.GONE
        } else {
            host.videoView?.subtitleView?.visibility = View.VISIBLE
            host.videoView?.subtitleView?.run {
                this.setSubtitlePath(host.videoView?.subtitlePath)
            }

        }
    }
}
