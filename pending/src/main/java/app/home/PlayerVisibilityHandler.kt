package app.home

import android.view.View
import app.ui.PlayerActivity

class PlayerVisibilityHandler(val host: PlayerActivity) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // When hiding, pending scroller messages are removed before the view goes GONE. When
        // showing, the view becomes visible before the scroller restarts.
        if (flag) {
            host.videoView?.subtitleView?.run {
                this.scroller.handler?.removeMessages(2184)
            }
            host.videoView?.subtitleView?.visibility = View.GONE
        } else {
            host.videoView?.subtitleView?.visibility = View.VISIBLE
            host.videoView?.subtitleView?.run {
                this.scroller.start()
            }

        }
    }
}
