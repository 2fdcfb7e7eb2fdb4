/*
 * On true, opens VipGuideActivity when extras hold a show_type other than "2" or "3", then sets
 * refreshLive to false.
 */
package app.home.list

import android.content.Intent
import app.config2.UserCenterViewModel
import net.HomeActivity
import app.payment2.VipGuideActivity

class StartActivityIfNeeded(private val activity: HomeActivity): (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if(t) {
            // A missing show_type or missing extras skips the screen, unlike the dialog check in
            // HomeFragment.
            if (UserCenterViewModel.instance.extrasLive.value?.get("show_type") != null && UserCenterViewModel.instance.extrasLive.value?.get("show_type") !="2" && UserCenterViewModel.instance.extrasLive.value?.get("show_type") != "3" ) {
                activity.startActivity(Intent(activity, VipGuideActivity::class.java))
                UserCenterViewModel.instance.refreshLive.value = false
            }
        }
    }
}
