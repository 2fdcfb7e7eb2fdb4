package app.config2

import app.binding.HomeBindingBase
import com.google.android.material.appbar.AppBarLayout
import ui.HomeFragment

class AppBarToggleListener(private val binding: HomeBindingBase) : AppBarLayout.OnOffsetChangedListener {
    /**
     * y is 0 when the app bar is fully expanded and grows negative as it collapses.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, y: Int) {
        val initOpenState = HomeFragment.initialState
        // Refreshing is only enabled while the app bar is fully expanded
        binding.refreshLayout.setEnabled(y == 0)
    }
}
