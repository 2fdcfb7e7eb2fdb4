/*
 * Copies the focus state of the view it is attached to into the view model's visible flag.
 */
package app.screen.state

import android.view.View
import app.payment2.SearchActivity

internal class FocusChangeListener(
    private val owner: SearchActivity,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        owner.getViewModel().visible.value = hasFocus
    }
}
