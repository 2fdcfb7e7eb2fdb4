/*
 * Callback that tells the activity's video view to show its loading layout when given true; false
 * does nothing.
 */
package app.home

import app.ui.PlayerActivity

/**
 * 收到 true 时让播放器显示加载布局
 */
class PlayerCloseHandler(val owner: PlayerActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            owner.videoView?.showLoadingLayout()
        }
    }
}
