/*
 * Shows an ad countdown on the player screen: a count of zero or more updates the countdown text,
 * and a negative count hides the countdown views.
 */
package app.home

import app.android.setVisible
import app.ui.PlayerActivity

class FullscreenCountUpdater(private val owner: PlayerActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val count = p1
        // Zero still takes this branch, so the text reads 0 while the views are hidden, because
        // visibility needs count > 0.
        if (count >= 0) {
            val isFullscreen = owner.binding?.videoView?.isIfCurrentIsFullscreen == true
            // The player's own countdown layout changes only in fullscreen, while emptyState
            // updates in both modes.
            if (isFullscreen) {
                owner.videoView?.adCountDownLayout?.setVisible(count > 0)
                owner.videoView?.adCountDownText?.setText(count.toString())
            }
            owner.binding?.emptyState?.apply {
                this.root.setVisible(count > 0)
                this.tvShowAdCountDown.text = count.toString()
            }
        } else {
            val isFullscreen = owner.binding?.videoView?.isIfCurrentIsFullscreen == true
            if (isFullscreen) {
                owner.videoView?.adCountDownLayout?.setVisible(false)
            }
            owner.binding?.emptyState?.root?.setVisible(false)
        }
    }

}
