/*
 * Sets up a feedback history request's listener: success goes to ListVisibilityUpdater and
 * cancellation to LoadingResetAction, both bound to the activity.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import ui.FeedbackHistoryActivity

class RequestOnIoLambda(val activity: FeedbackHistoryActivity):Function1<ResultListenerBuilder<Any?>,Unit> {
    override fun invoke(p1: ResultListenerBuilder<Any?>) {
        p1.onSuccess = ListVisibilityUpdater(activity)
        p1.onCancel = LoadingResetAction(activity)
    }
}
