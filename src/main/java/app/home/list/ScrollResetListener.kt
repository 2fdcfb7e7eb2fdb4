/*
 * Scrolls the tab layout back to the start after its next layout pass, removing itself first so it
 * runs once.
 */
package app.home.list

import android.view.ViewTreeObserver
import app.databinding.ActivityHomeBinding

class ScrollResetListener(private val binding: ActivityHomeBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val b = binding
        b.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        b.tabLayout.scrollTo(0, 0)
    }
}
