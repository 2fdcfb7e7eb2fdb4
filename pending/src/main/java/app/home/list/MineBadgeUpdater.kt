package app.home.list

import app.android.getColor
import com.b.R
import com.common.R.color
import net.HomeActivity

/**
 * Called with whether the mine tab shows a dot. Both branches do nothing while the binding is
 * null.
 */
class MineBadgeUpdater(private val host: HomeActivity) : (Boolean) -> Unit {
    override fun invoke(showDot: Boolean) {
        if (showDot) {
            host.binding?.bottomNav?.b(R.id.mine)?.apply {
                j(true)
                i(getColor(color.colorAccent))
            }
        } else {
            host.binding?.bottomNav?.d?.s?.get(R.id.mine)?.j(false)
        }
    }
}
