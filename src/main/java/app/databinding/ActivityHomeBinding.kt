package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.config2.UserCenterViewModel
import app.home.CategoryAdapter2
import app.home.CategoryViewModel
import app.home.list.HomeFragment
import com.google.android.material.tabs.TabLayout

/**
 * Base of the home tab's binding (fragment_home, [ActivityHomeBindingImpl]): the column tabs and
 * their pager, the drawer with all categories, the search, filter, check-in and contact entries.
 * Variables: 44 category view model, 17 the fragment, 16 the user model, 9 the drawer's adapter.
 */
abstract class ActivityHomeBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val ivCheckIn: ImageView,
    @JvmField val ivMenu: ImageView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val tvAllCategories: TextView,
    @JvmField val tvFilter: TextView,
    @JvmField val tvPreventLossContact: TextView,
    @JvmField val tvContactLink: TextView,
    @JvmField val tvSearch: TextView,
    @JvmField val viewPager: ViewPager,
) : ViewDataBinding(bindingComponent, root, 8) {
    @JvmField
    @Bindable
    var mCategoryViewModel: CategoryViewModel? = null

    @JvmField
    @Bindable
    var mHomeFragment: HomeFragment? = null

    @JvmField
    @Bindable
    var mUserCenterViewModel: UserCenterViewModel? = null

    @JvmField
    @Bindable
    var mCategoryAdapter: CategoryAdapter2? = null
}
