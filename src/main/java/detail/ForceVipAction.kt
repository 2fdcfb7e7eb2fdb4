package detail

import android.content.Intent
import app.payment2.VipActivity
import app.ui.PlayerActivity

/**
 * The confirm of the free-play-limit dialog: opens the VIP purchase screen over the player, which
 * stays paused.
 */
class ForceVipAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, VipActivity::class.java))
    }
}
