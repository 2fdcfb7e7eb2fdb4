/*
 * Turns the app bar's collapse into screen state. A scroll ratio drives the activity's state flag
 * and the background alpha, and pull-to-refresh is allowed only while the bar is fully expanded.
 */
package app.home

import app.android.setIfChanged
import app.databinding.SubjectBinding
import app.ui.SubjectActivity
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
    private val binding: SubjectBinding,
    private val fragment: SubjectActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        val max = SubjectActivity.defaultValue
        // verticalOffset is zero or negative, so its absolute value is used. For example, an
        // offset of -150 with a totalScrollRange of 300 gives a ratio of 0.5, which is not above
        // 0.5 and so leaves stateFlag false.
        val scrollRatio = (Math.abs(verticalOffset) * 1.0f / binding.appBarLayout.totalScrollRange)
        fragment.stateFlag.setIfChanged(scrollRatio > 0.5)
        fragment.backgroundDrawable.value =
            fragment.transparentBackground.apply {
                // The alpha runs from 0 when the bar is expanded to 255 when it is fully
                // collapsed.
                alpha = (255 * scrollRatio).toInt()
            }

        val isAtTop = verticalOffset == 0
        binding.swipeRefreshLayout.isEnabled = isAtTop
    }
}
