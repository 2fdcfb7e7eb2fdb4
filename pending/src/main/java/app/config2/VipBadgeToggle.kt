package app.config2

import app.android.getColor
import app.binding.BottomNavBindingBase
import com.a.R
import ui.SL

class VipBadgeToggle(private val activity: SL) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Casting to the nullable type yields null for a null binding, but another binding type
        // throws.
        if (p1) {
            (activity.binding as BottomNavBindingBase?)?.bottomNavView?.let {
                it.b(R.id.vip).apply {
                    j(true)
                    i(getColor(com.common.R.color.colorAccent))
                }
            }
        } else {
            (activity.binding as BottomNavBindingBase?)?.bottomNavView?.let {
                // Through d.s.get; a null result means j(false) is skipped.
                it.d.s.get(R.id.vip)
            }?.j(false)
        }

    }
}
