/*
 * Applies a visibility change that BindingAdapters.setInVisible deferred until RecyclerView item
 * animations finished: INVISIBLE when true, VISIBLE when false.
 */
package app.binding3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewInvisibleListener(val view: View, val invisible: Boolean) :
    RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }
}
