/*
 * After each layout pass, sets the view model's loading flag to whether the history flex layout
 * has more than two lines.
 */
package app.screen.state

import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import app.android.setIfChanged
import app.payment2.SearchActivity

internal class FlexLayoutListener(
    private val owner: SearchActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        owner.run {
            val n: MutableLiveData<Boolean> = getViewModel().loading
            // takeIf gives null for two or fewer lines, so 3 lines gives true and 2 gives false.
            n.setIfChanged(
                historyLayoutManager.flexLines
                    .size
                    .takeIf { it > 2 } != null
            )
        }
    }
}
