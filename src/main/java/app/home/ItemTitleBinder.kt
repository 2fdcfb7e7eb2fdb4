/*
 * Shows an AvatarInfo's nickname in the player's movie-detail expand view, then queues an
 * ExpandPostAction on that view so it runs after the text is set. It returns quietly when the
 * value, the binding or the detail binding is null.
 */
package app.home

import app.ui.PlayerActivity
import model.AvatarInfo

class ItemTitleBinder(private val host: PlayerActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val avatar = value as AvatarInfo? ?: return
        val binding = host.binding ?: return
        val detail = binding.movieDetail ?: return
        val nickname = avatar.nickname
        detail.expandView.text = nickname
        detail.expandView.post(ExpandPostAction(7, detail, avatar))
    }
}
