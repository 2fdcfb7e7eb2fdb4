/*
 * Runs a search when Enter is released in the search field, hiding the keyboard first. The key
 * event is never consumed, so other handlers still receive it.
 */
package app.config2

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import app.binding.FragmentListBinding
import app.binding3.TouchListeners
import ui.SearchActivity

class EnterKeyListener(
    val view: FragmentListBinding,
    val activity: SearchActivity
) :
    View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_UP) {
            view.searchInput.windowToken?.apply { TouchListeners.hideKeyboard(this) }
            val appState = AppState.instance
            // Before initialization, a non-blank cached token equal to the typed query closes the
            // screen with RESULT_OK instead of searching.
            if (!appState.initialized) {
                val cachedToken = appState.cachedToken
                if (cachedToken != null && !cachedToken.isBlank() && cachedToken == activity.viewModel.query.value) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    return false
                }
            }
            activity.viewModel.search()
        }
        return false
    }
}
