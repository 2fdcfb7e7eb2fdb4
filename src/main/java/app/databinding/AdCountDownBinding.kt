package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

/**
 * Base of the "ad in N s" count-down shown before a video ad (include_show_ad_count_down,
 * [CountDownBinding]).
 */
abstract class AdCountDownBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val layout: ConstraintLayout,
    @JvmField val tvShowAdCountDown: TextView,
) : ViewDataBinding(bindingComponent, root, 0)
