package app.home

import app.ui.PlayerActivity

class ProgressVisibilityHandler(private val fragment: PlayerActivity) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val root = fragment.playerView?.binding?.root
        PlayerActivity.slideView(fragment, b, root)
        if (!b) {
            val binding = fragment.playerView?.binding
            binding?.expandView?.setExpandState(0)
            binding?.footerView?.scrollTo(0, 0)
        }
    }
}
