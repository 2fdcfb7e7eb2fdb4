/*
 * Configures a request's result listener so that a successful ReminderStatus is handed to
 * BindWatchItemLambda for the activity.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.SubjectActivity
import model.ReminderStatus

internal class BindRequestLambda(private val activity: SubjectActivity) : (ResultListenerBuilder<ReminderStatus>) -> Unit{
    override fun invoke(p1: ResultListenerBuilder<ReminderStatus>) {

        p1.onSuccess = BindWatchItemLambda(activity)
    }
}
