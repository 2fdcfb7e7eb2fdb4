/*
 * Slides a FloatingActionButton below its parent while content scrolls down, and back when it
 * scrolls up away from the top. Only vertical nested scrolls are accepted, and onNestedScroll
 * picks hide or show from the consumed vertical distance. hideFab and showFab share the isHiding
 * and isShowing flags. Each method cancels the other's running animation, and repeat calls made
 * during its own 200 ms animation return at once.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.b.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabScrollBehavior(context: Context, attrs: AttributeSet?) : 
    FloatingActionButton.Behavior(context, attrs) {

    /**
     * Each flag is true only while its animation runs, and its end action clears it.
     */
    private var isHiding = false
    private var isShowing = false

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        return dependency.id == R.id.rvMovie
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false for horizontal scrolls means this behavior gets no further callbacks for
        // them.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        when {
            // Any downward consumed scroll hides the button. Upward steps of 1 to 3 px are
            // ignored, so -2 does nothing while -4 may show it.
            dyConsumed > 0 -> {
                // 向下滚动，隐藏按钮
                hideFab(child, animate = true)
            }
            dyConsumed < -3 -> {
                // 向上滚动，显示按钮（添加阈值避免抖动）
                val recyclerView = target as? RecyclerView
                val layoutManager = recyclerView?.layoutManager as? GridLayoutManager
                // If the target is not a RecyclerView with a GridLayoutManager, this falls back to
                // 0, so scrolling up never shows the button.
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                
                // 只在不在顶部时才显示按钮
                if (firstVisibleItem > 0) {
                    showFab(child, animate = true)
                }
            }
        }
    }

    fun hideFab(fab: FloatingActionButton, animate: Boolean) {
        if (isHiding) return

        // 取消显示动画
        if (isShowing) {
            isShowing = false
            // A cancelled ViewPropertyAnimator does not run withEndAction, so the flag must be
            // cleared here.
            fab.animate().cancel()
        }

        val parent = fab.parent as View

        // Moves the button's top to the parent's bottom edge. For example, a parent 1000 px high
        // with the button's top at 900 gives 100.
        val targetY = (parent.height - fab.top).toFloat()
        // The button is already fully hidden, so there is nothing to animate.
        if (fab.translationY == targetY) return

        if (animate) {
            isHiding = true
            fab.animate()
                .translationY(targetY)
                .setDuration(200)
                .withEndAction {
                    isHiding = false
                }
                .start()
        } else {
            fab.translationY = targetY
        }
    }


    /**
     * 将按钮移回原位显示
     */
    fun showFab(fab: FloatingActionButton, animate: Boolean) {
        if (isShowing) return // 如果已经在显示，直接返回

        // 取消隐藏动画
        if (isHiding) {
            isHiding = false
            fab.animate().cancel()
        }

        // 只有当按钮在隐藏位置时才执行显示动画
        if (fab.translationY != 0f) {
            if (animate) {
                isShowing = true
                fab.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .withEndAction {
                        isShowing = false
                    }
                    .start()
            } else {
                fab.translationY = 0f
            }
        }
    }
}
