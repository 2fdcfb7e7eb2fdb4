/*
 * Fills a Bundle with the PlayerActivity class name under "localPlayer", then adds the launching
 * intent's extras.
 */
package app.dialogs

import android.os.Bundle
import app.main.LaunchActivity
import app.main.PlayerActivity

class OpenPlayerExtrasBundler(private val activity: LaunchActivity)
    : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("localPlayer", PlayerActivity::class.java.name)
        // Extras are copied last, so an extra named "localPlayer" replaces the class name.
        activity.intent?.extras?.let { extras -> bundle.putAll(extras) }
    }
}
