package app.android

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.R
import kotlin.math.max

/**
 * Implements a [OnApplyWindowInsetsListener]
 * which applies padding and margin to views based on [WindowInsetsCompat]
 *
 * @param padStart whether to add inset padding to the start
 * @param padTop whether to add inset padding to the top
 * @param padEnd whether to add inset padding to the end
 * @param padBottom whether to add inset padding to the bottom
 * @param marginStart whether to add inset margin to the start
 * @param marginTop whether to add inset margin to the top
 * @param marginEnd whether to add inset margin to the end
 * @param marginBottom whether to add inset margin to the bottom
 * @param applyTopInset whether to add inset top to layout height
 * @param applyBottomInset whether to add inset bottom to layout height
 * @param applyStartInset whether to add inset start to layout width
 * @param applyEndInset whether to add inset end to layout width
 */
class WindowInsetsPaddingListener(
    private val padStart: Boolean,
    private val padTop: Boolean,
    private val padEnd: Boolean,
    private val padBottom: Boolean,
    private val marginStart: Boolean,
    private val marginTop: Boolean,
    private val marginEnd: Boolean,
    private val marginBottom: Boolean,
    private val applyTopInset: Boolean,
    private val applyBottomInset: Boolean,
    private val applyStartInset: Boolean,
    private val applyEndInset: Boolean
) : OnApplyWindowInsetsListener {

    private val scrollToTop = false

    /**
     * Insets are returned unchanged, so children still receive them.
     */
    public override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val isLayoutRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_LTR

        // The view's padding, margins and size are saved once in a tag on first call. Every later
        // pass adds insets to these saved values, so repeated inset dispatches do not stack.
        var initialState: VideoViewModel = view.getTag(R.id.view_initial_state) as? VideoViewModel ?: run {
            val viewInitialState = VideoViewModel(
                ViewDimensions(
                    view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom
                ),
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    ViewDimensions(
                        marginStart, topMargin, marginEnd, bottomMargin
                    )
                } ?: ViewDimensions.ZERO,
                if (view.layoutParams.width >= 0) view.layoutParams.width else view.width,
                if (view.layoutParams.height >= 0) view.layoutParams.height else view.height
            )
            view.setTag(R.id.view_initial_state, viewInitialState)

            viewInitialState
        }

        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Each side uses the larger of the system bar inset and the cutout safe inset, e.g. status
        // bar 24px and cutout 80px give 80px.
        val systemWindowInsetTop = max(systemWindowInsets.top, insets.displayCutout?.safeInsetTop ?: 0)
        val systemWindowInsetBottom = max(systemWindowInsets.bottom, insets.displayCutout?.safeInsetBottom ?: 0)
        val systemWindowInsetLeft = max(systemWindowInsets.left, insets.displayCutout?.safeInsetLeft ?: 0)
        val systemWindowInsetRight = max(systemWindowInsets.right, insets.displayCutout?.safeInsetRight ?: 0)

        // Apply start and end dimensions based on layout direction
        val systemWindowInsetStart = if (isLayoutRtl) systemWindowInsetLeft else systemWindowInsetRight
        val systemWindowInsetEnd = if (isLayoutRtl) systemWindowInsetRight else systemWindowInsetLeft

        // Apply padding using the view's initial state the insets and viewPaddingStart/Top/Etc
        val paddingStart = initialState.padding.start + if (padStart) systemWindowInsetStart else 0
        val paddingTop = initialState.padding.top + if (padTop) systemWindowInsetTop else 0
        val paddingEnd = initialState.padding.end + if (padEnd) systemWindowInsetEnd else 0
        val paddingBottom = initialState.padding.bottom + if (padBottom) systemWindowInsetBottom else 0

        var performScroll = false

        // Padding is only reset when it differs from the current padding, so views that ignore
        // insets skip a relayout.
        if (ViewDimensions(paddingStart, paddingTop, paddingEnd, paddingBottom) !=
            ViewDimensions(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        ) {
            view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
            performScroll = true
        }

        // Margins are computed for all layout params but only written when they are
        // MarginLayoutParams.
        val margins = ViewDimensions(
            initialState.margin.start + if (marginStart) systemWindowInsetStart else 0,
            initialState.margin.top + if (marginTop) systemWindowInsetTop else 0,
            initialState.margin.end + if (marginEnd) systemWindowInsetEnd else 0,
            initialState.margin.bottom + if (marginBottom) systemWindowInsetBottom else 0
        )

        // Example: a saved height of 56px with a 24px top inset and applyTopInset gives 80px.
        val height = (if (applyTopInset) systemWindowInsetTop else 0) + initialState.height +
                (if (applyBottomInset) systemWindowInsetBottom else 0)

        val width = (if (applyStartInset) systemWindowInsetStart else 0) +
                initialState.width + (if (applyEndInset) systemWindowInsetEnd else 0)

        val layoutParams = view.layoutParams

        // A size is only changed when it is fixed. A width of 0 counts as fixed except in
        // ConstraintLayout, where 0 means match constraints.
        val widthApplies = (applyStartInset || applyEndInset) &&
                (layoutParams.width > 0 || (layoutParams !is ConstraintLayout.LayoutParams && (layoutParams.width == 0)))
        val heightApplies = (applyTopInset || applyBottomInset) &&
                (layoutParams.height > 0 || (layoutParams !is ConstraintLayout.LayoutParams &&
                        (layoutParams.height == 0)))
        // Here && binds tighter than ||. Layout params are only reassigned when a margin, width or
        // height that applies actually changed, which avoids needless layout requests.
        if (layoutParams is ViewGroup.MarginLayoutParams && margins != ViewDimensions(
                layoutParams.marginStart, layoutParams.topMargin, layoutParams.marginEnd, layoutParams.bottomMargin
            ) || width != layoutParams.width && widthApplies || height != layoutParams.height && heightApplies
        ) {
            if (widthApplies) {
                layoutParams.width = width
            }
            if (heightApplies) {
                layoutParams.height = height
            }
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = margins.start
                layoutParams.topMargin = margins.top
                layoutParams.marginEnd = margins.end
                layoutParams.bottomMargin = margins.bottom
            }
            view.layoutParams = layoutParams
            performScroll = true
        }

        if (scrollToTop && performScroll && (view is RecyclerView)) {
            view.scrollToPosition(0)
        }

        return insets
    }
}
