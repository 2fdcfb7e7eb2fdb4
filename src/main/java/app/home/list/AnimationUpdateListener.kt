/*
 * Applies each animator frame to the target view chosen by kind. Kind 0 slides both children of a
 * BeanFlipView up by the animated fraction of its height. Any other kind writes the fraction into
 * an AnimatedIndicatorView's progress and redraws it. The target must match the kind, or the cast
 * throws ClassCastException.
 */
package app.home.list

import android.animation.ValueAnimator
import android.view.View
import dialog.AnimatedIndicatorView
import net.BeanFlipView

internal class AnimationUpdateListener(private val target: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind) {
            0 -> {
                val flipView = target as BeanFlipView
                // For example, a value of 0.5 on a view 200 pixels high gives -100, so both
                // children move up half a height.
                val translationY = -(animation.animatedValue as Float) * flipView.getHeight()
                flipView.getChildAt(0)?.translationY = translationY
                flipView.getChildAt(1)?.translationY = translationY
            }
            else -> {
                val indicatorView = target as AnimatedIndicatorView
                indicatorView.progress = animation.animatedValue as Float
                indicatorView.invalidate()
            }
        }
    }
}
