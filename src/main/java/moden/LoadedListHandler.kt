/*
 * Success callback of FeedbackMsgActivity.refresh: it logs the list and publishes it to
 * messagesLiveData. When scrollToTop is set, it posts ScrollToTopRunnable on resultsView 500 ms
 * later.
 */
package moden

import app.feedback.ScrollToTopRunnable
import com.apkfuns.logutils.LogUtils
import model.FeedMessage

class LoadedListHandler(val activity: FeedbackMsgActivity, val scrollToTop: Boolean) : (List<FeedMessage>) -> Unit {
    override fun invoke(messages: List<FeedMessage>) {
        LogUtils.i(messages)
        activity.messagesLiveData.value = messages
        if (scrollToTop) {
            activity.binding?.let {
                it.resultsView.postDelayed(ScrollToTopRunnable(it), 500L)
            }
        }
    }
}
