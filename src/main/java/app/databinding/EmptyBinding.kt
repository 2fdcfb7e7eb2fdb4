package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Base of the search result pages included by the search screen (include_search_result,
 * [TabPagerBinding]): the result tabs and their pager.
 */
abstract class EmptyBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
) : ViewDataBinding(bindingComponent, root, 0)
