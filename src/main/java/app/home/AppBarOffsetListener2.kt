/*
 * Handles app bar scroll offsets for two screens, picked by kind: 0 casts owner and target to a
 * filter activity and its binding, and any other value casts them to a detail binding and a
 * preview detail activity. The offset i is 0 when the bar is fully expanded and grows more
 * negative as it collapses, down to minus the total scroll range. Both branches enable
 * pull-to-refresh only at i == 0, and each derives further UI state from how far the bar has
 * collapsed.
 */
package app.home

import android.graphics.drawable.ColorDrawable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.android.ViewUtils
import app.databinding.ActivityBaseBinding
import app.databinding.DetailBindingBase
import app.ui.FabScrollBehavior
import app.ui.FilterActivity
import app.ui.PreviewDetailActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AppBarOffsetListener2(
    private val kind: Int,
    private val owner: Any,
    private val target: Any,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        when (kind) {
            0 -> {
                val activity = owner as FilterActivity
                val binding = target as ActivityBaseBinding
                // The total scroll range is cached on the activity at the first call; 0 means not
                // measured yet, so it is read again until it is nonzero.
                if (activity.initialized == 0) activity.initialized = binding.appBar.getTotalScrollRange()
                val viewModel = activity.viewModel as FilterViewModel
                val abs = Math.abs(i)
                val initialized = activity.initialized
                // ready holds while the bar is less than half collapsed; with a range of 400, |i|
                // = 150 gives true and |i| = 250 gives false (400 / 2 = 200, integer division).
                viewModel.ready = (abs < initialized / 2)
                val z = i == 0
                val f: SwipeRefreshLayout = binding.swipeRefresh
                // isEnabled is written only when it differs from z.
                val b = if (z != f.isEnabled) z else null
                if (b != null) f.isEnabled = b
                val e: FloatingActionButton = binding.fab
                // The FAB stays hidden until the bar is fully collapsed and is shown once |i|
                // reaches the cached range.
                if (Math.abs(i) < activity.initialized) {
                    activity.filterHelper.hideFab(e, true)
                } else {
                    val value = activity.filterHelper
                    value.showFab(e, true)
                }
                val l1 = binding.textView1
                val abs1 = Math.abs(i)
                val i1 = activity.initialized
                // textView1 is visible only at the exact fully collapsed offset.
                ViewUtils.setVisible(l1, abs1 == i1)

            }

            else -> {
                val detailBinding = owner as DetailBindingBase
                val activity = target as PreviewDetailActivity
                // Fraction collapsed, 0 to 1; for example, i = -150 with a range of 300 gives 0.5.
                val f = (Math.abs(i) * 1f / detailBinding.appBar.getTotalScrollRange())
                val activityBinding = activity.binding as DetailBindingBase?
                val layout = activityBinding?.userInfoLayout
                if (layout != null) {
                    val viewModel = activity.viewModel as TrailerViewModel
                    // The view model's single drawable is changed and set again on every call, not
                    // copied.
                    val d: ColorDrawable = viewModel.placeholderColor
                    val i = 255
                    // With f = 0.5, alpha = (255 * 0.5).toInt() = 127, so the header background
                    // fades in as the bar collapses.
                    val i1 = (i * f).toInt()
                    d.setAlpha(i1)
                    layout.setBackground(d)
                }

                val z = i == 0
                detailBinding.swipeRefreshLayout.isEnabled = z
            }
        }
    }

}
