package app.config2

import model.Banner2
import ui.FeedbackHistoryActivity

/** The feedback threads arrived: the history shows them and stops loading. */
class ListVisibilityUpdater(private val activity: FeedbackHistoryActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.isLoading.value = false
        @Suppress("UNCHECKED_CAST")
        activity.historyItems.value = p1 as List<Banner2>?
    }
}
