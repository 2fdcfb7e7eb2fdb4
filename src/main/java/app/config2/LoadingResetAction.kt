package app.config2

import ui.FeedbackHistoryActivity

/** The history request failed: the history stops loading. */
class LoadingResetAction(private val activity: FeedbackHistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.isLoading.value = false
    }
}
