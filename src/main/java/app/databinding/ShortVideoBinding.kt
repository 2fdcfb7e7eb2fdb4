package app.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.config2.UserCenterViewModel
import app.home.TrailerViewModel2
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Base of the short video tab (fragment_short_video, [ListPageBinding]): the retry button, the
 * refresh layout and the vertical pager of trailers. Four observed slots (loading more, the UI
 * strings, load failure, empty list).
 */
abstract class ShortVideoBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val button: Button,
    @JvmField val refresh: SmartRefreshLayout,
    @JvmField val viewPager: ViewPager2,
) : ViewDataBinding(bindingComponent, root, 4) {
    @JvmField
    @Bindable
    var trailerViewModel: TrailerViewModel2? = null

    @JvmField
    @Bindable
    var userCenterViewModel: UserCenterViewModel? = null
}
