/*
 * Slides the player's control layout root in or out through PlayerActivity.slideView, passing null
 * when the binding or control layout is missing.
 */
package app.home

import app.ui.PlayerActivity

class VisibilityRootUpdater(private val player: PlayerActivity) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        PlayerActivity.slideView(
            player, booleanValue,
            ((player.binding as app.databinding.PlayerView?)?.controlLayout)?.root
        )
    }
}
