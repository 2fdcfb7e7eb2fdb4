package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.UserCenterViewModel
import app.payment.FeedbackViewModel
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.Banner
import ui.BannerAdContainer
import ui.HomeFragment

/**
 * Base of the A-side home tab binding (fragment_home_a, [HomeBinding2]): the banner, the app bar,
 * the pull-to-refresh layout and the three movie lists, and the variables the tab binds. One
 * observed slot, the VIP flag that hides the banner ad.
 */
abstract class HomeBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val bannerContainer: BannerAdContainer,
    @JvmField val appBar: AppBarLayout,
    @JvmField val banner: Banner<*, *>,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val refreshLayout: SwipeRefreshLayout,
    @JvmField val recyclerView1: RecyclerView,
    @JvmField val recyclerView2: RecyclerView,
    @JvmField val recyclerView3: RecyclerView,
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    @Bindable
    var feedbackViewModel: FeedbackViewModel? = null

    @JvmField
    @Bindable
    var homeFragment: HomeFragment? = null

    @JvmField
    @Bindable
    var userCenterViewModel: UserCenterViewModel? = null
}
