/*
 * Shows or hides the badge on the vip tab of the main activity's bottom navigation. True creates
 * the badge if needed, shows it and gives it the accent color. False hides an existing badge.
 */
package app.config2

import app.android.getColor
import app.binding.BottomNavBindingBase
import com.a.R
import ui.MainActivity

class VipBadgeToggle(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            (activity.binding as BottomNavBindingBase?)?.bottomNavView?.let {
                // Nothing happens when the binding or its bottom navigation view is null.
                // getOrCreateBadge makes the badge on first use.
                it.getOrCreateBadge(R.id.vip).apply {
                    setVisible(true)
                    backgroundColor = com.common.R.color.colorAccent.getColor()
                }
            }
        } else {
            (activity.binding as BottomNavBindingBase?)?.bottomNavView?.let {
                // A tab without a badge has nothing to hide.
                it.getBadge(R.id.vip)
            }?.setVisible(false)
        }

    }
}
