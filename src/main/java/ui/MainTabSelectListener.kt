package ui

import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import com.a.R
import com.google.android.material.navigation.NavigationBarView

/**
 * The A home's bottom navigation: the tapped tab's fragment is shown and resumed, the others are
 * hidden and held at STARTED; tapping the current tab changes nothing.
 */
class MainTabSelectListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any item other than trailer or vip is the home tab.
        val selected = when (item.itemId) {
            R.id.trailer -> 1
            R.id.vip -> 2
            else -> 0
        }
        if (activity.selectedTab != selected) {
            activity.tabFragments.forEachIndexed { index, fragment ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                if (index == selected) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).show(fragment).commit()
                    activity.selectedTab = selected
                } else {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED).hide(fragment).commit()
                }
            }
        }
        return true
    }
}
