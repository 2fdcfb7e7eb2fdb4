/*
 * Shows or hides the bottom navigation's video item; does nothing without a binding.
 */
package app.home.list

import com.b.R
import net.HomeActivity

class VideoMenuVisibility(private val activity: HomeActivity) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        activity.binding?.bottomNav?.menu?.findItem(R.id.video)?.isVisible = t
    }
}
