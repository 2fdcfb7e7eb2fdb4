/*
 * Copies the search view's focus into the view model's isLoading flag, which is true while
 * focused.
 */
package app.config2

import android.view.View
import ui.SearchActivity

class FocusChangeListener(val host1: SearchActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        host1.viewModel.isLoading.value = hasFocus
    }
}
