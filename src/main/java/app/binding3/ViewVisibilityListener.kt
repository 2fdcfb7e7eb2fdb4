/*
 * Applies a visibility change that BindingAdapters.setVisible deferred until RecyclerView item
 * animations finished: VISIBLE when true, GONE when false.
 */
package app.binding3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewVisibilityListener(val view: View, val visible: Boolean) :
    RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
