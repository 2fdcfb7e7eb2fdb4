package app.home.list

import app.android.getColor
import com.b.R
import com.common.R.color
import net.HomeActivity

/**
 * Shows or hides the badge on the bottom navigation's mine item. True creates the badge if needed,
 * shows it and colors it with colorAccent. False only hides a badge that already exists and never
 * creates one.
 */
class MineBadgeUpdater(private val host: HomeActivity) : (Boolean) -> Unit {
    override fun invoke(showDot: Boolean) {
        if (showDot) {
            host.binding?.bottomNav?.getOrCreateBadge(R.id.mine)?.apply {
                isVisible = true
                backgroundColor = color.colorAccent.getColor()
            }
        } else {
            host.binding?.bottomNav?.getBadge(R.id.mine)?.isVisible = false
        }
    }
}
