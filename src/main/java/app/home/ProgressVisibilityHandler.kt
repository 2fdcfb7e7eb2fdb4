/*
 * Slides the movie detail panel in or out according to the flag; when hiding it, also collapses
 * the expand view and scrolls the footer back to the origin.
 */
package app.home

import app.ui.PlayerActivity

class ProgressVisibilityHandler(private val fragment: PlayerActivity) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val root = fragment.binding?.movieDetailBinding?.root
        PlayerActivity.slideView(fragment, b, root)
        if (!b) {
            val binding = fragment.binding?.movieDetailBinding
            binding?.expandView?.setExpandState(false)
            binding?.footerView?.scrollTo(0, 0)
        }
    }
}
