/*
 * Recycles the first of a two-child flip view when its flip animation ends. That child is moved to
 * the back, both offsets are reset, and it is refilled with the bean after the view's index. It
 * does nothing if either child is not a TextView or there are no beans.
 */
package app.home.list

import android.animation.Animator
import android.widget.TextView
import net.BeanFlipView

class BeanFlipListener(private val beanFlipper: BeanFlipView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        val flipper = beanFlipper
        val first = flipper.getChildAt(0) as? TextView
        val second = flipper.getChildAt(1) as? TextView
        val beans = flipper.beans
        if (first == null || second == null || beans.isNullOrEmpty()) {
            return
        }
        flipper.removeViewAt(0)
        second.translationY = 0f
        first.translationY = 0f
        // Modulo wraps the position, so with 3 beans and index 2 the recycled view shows beans[0].
        val baw = beans[(flipper.index + 1) % beans.size]
        first.text = baw.text
        first.tag = baw.tag
        flipper.addView(first)
    }
}
