/*
 * Opens ActorActivity for a clicked AvatarInfo and ignores null items. PlayerArgsBundler fills a
 * fresh Bundle from the actor; that bundle becomes the intent's extras, and the activity starts
 * from the host with no options.
 */
package ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.config2.PlayerArgsBundler
import model.AvatarInfo

class OpenItemHandler(private val host: VideoDetailActivity) : (View, AvatarInfo?, Int) -> Unit {
    override fun invoke(p1: View, p2: AvatarInfo?, p3: Int) {
        val actor = p2?: return
        val args = PlayerArgsBundler(actor)
        val intent = Intent(host, ActorActivity::class.java)
        val bundle = Bundle()
        args(bundle)
        intent.putExtras(bundle)
        ContextCompat.startActivity(host, intent, null)
    }
}
