package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.home.HomeAdapter
import app.home.list.HomeListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Base of one home column's list (fragment_home_list, [HomeFragmentBindingImpl]): the refreshable
 * mixed list and its empty/error state. Variables: 27 layout manager, 17 the fragment, 16 the user
 * model, 3 the list adapter.
 */
abstract class FragmentHomeBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val watchNowButton: Button,
    @JvmField val emptyLayout: ConstraintLayout,
    @JvmField val menuImage: ImageView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val refreshLayout: SmartRefreshLayout,
    @JvmField val titleText: TextView,
) : ViewDataBinding(bindingComponent, root, 7) {
    @JvmField
    @Bindable
    var layoutManager: RecyclerView.LayoutManager? = null

    @JvmField
    @Bindable
    var homeListFragment: HomeListFragment? = null

    @JvmField
    @Bindable
    var accountSettings: UserCenterViewModel? = null

    @JvmField
    @Bindable
    var adapter: HomeAdapter? = null
}
