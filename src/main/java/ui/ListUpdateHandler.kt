/*
 * Stores a loaded message list in the activity's messages, null included. When scrollToTop is set,
 * it posts ScrollToTopRunnable on the recycler view 500 ms later; with no binding, no scroll is
 * scheduled.
 */
package ui

import com.apkfuns.logutils.LogUtils
import app.config2.ScrollToTopRunnable
import model.FeedbackMessage

class ListUpdateHandler(private val viewModel: FeedbackMsgActivity, private val scrollToTop: Boolean) : (List<FeedbackMessage>?) -> Unit {
    override fun invoke(p1: List<FeedbackMessage>?) {
        LogUtils.i(p1)

        viewModel.messages.value = p1
        if (scrollToTop) {
            viewModel.binding?.apply {
                recyclerView.postDelayed(ScrollToTopRunnable(this), 500L)
            }
        }
    }
}
