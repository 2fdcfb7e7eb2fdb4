/*
 * When given false, opens the /b/BActivity route, forwarding the intent's localPlayer extra or an
 * empty string, then finishes the main activity. True and null do nothing.
 */
package app.config2

import com.alibaba.android.arouter.launcher.ARouter
import ui.MainActivity

class LocalPlayerNavigator(private val activity: MainActivity) :
    (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == false) {
            ARouter.getInstance().build("/b/BActivity").withString(
                "localPlayer",
                activity.intent?.getStringExtra("localPlayer")
                    .orEmpty()
            ).navigation()
            activity.finish()
        }
    }
}
