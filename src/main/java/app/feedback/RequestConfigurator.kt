/*
 * Sets the success and completion callbacks for the feedback history request. On success it
 * publishes the list, toggles the empty view, and updates the shared unread flag. On completion it
 * clears the loading flag.
 */
package app.feedback

import android.view.View
import app.android.sizeOrZero
import app.config2.UserCenterViewModel
import app.coroutine.ResultListenerBuilder
import model.Banner2
import moden.FeedbackHistoryActivity

internal class RequestConfigurator 
    (private val viewModel: FeedbackHistoryActivity) :
    (ResultListenerBuilder<List<Banner2>?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<Banner2>?>) {
        builder.onSuccess = { result: List<Banner2>? ->
            viewModel.historyLiveData.value = result
            viewModel.binding?.noDataView?.visibility =
                if (result.sizeOrZero() == 0) View.VISIBLE else View.GONE
            var isUnread = false
            if (result != null) {
                // Any item with state 1 makes the flag true. For example, states [2, 1, 2] give
                // true, while a null or empty list leaves it false.
                for (model in result) {
                    if (model.state == 1) {
                        isUnread = true
                    }
                }
            }
            UserCenterViewModel.instance.unreadFlag.value = isUnread
        }
        // Clears the loading indicator once the builder reports that the request is complete.
        builder.onComplete = {
            viewModel.loadingLiveData.value = false
        }
    }
}
