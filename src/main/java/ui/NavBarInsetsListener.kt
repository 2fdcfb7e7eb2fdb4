package ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * The A home draws edge to edge: the bottom navigation is padded by the navigation bar's height,
 * and the insets go on to the content as usual.
 */
class NavBarInsetsListener(private val activity: MainActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        activity.binding?.bottomNavView?.updatePadding(bottom = navigationBar.bottom)
        return ViewCompat.onApplyWindowInsets(v, insets)
    }
}
