package app.home

import app.databinding.MovieDetailBinding
import model.AvatarInfo

/**
 * Posted once the actor's intro is in the expandable view: puts the same intro in the plain view
 * and lets the expandable view report whether the intro fits ([ExpandCollapseListener] then shows
 * one of the two). [kind] is the poster's tag (7 = the actor intro).
 */
class ExpandPostAction(
    private val kind: Int,
    private val detail: MovieDetailBinding,
    private val avatar: AvatarInfo
) : Runnable {
    override fun run() {
        detail.tvDes.text = avatar.nickname
        detail.expandView.notifyFit()
    }
}
