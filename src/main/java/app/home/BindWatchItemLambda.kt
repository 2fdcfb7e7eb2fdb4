/*
 * Publishes a received ReminderStatus into the activity's subjectData. A null status is ignored,
 * so the previous value stays.
 */
package app.home

import app.ui.SubjectActivity
import model.ReminderStatus

internal class BindWatchItemLambda(private val activity: SubjectActivity) :
    (ReminderStatus?) -> Unit {
    override fun invoke(it: ReminderStatus?) {
        it?.let { t ->
            activity.subjectData.value = t
        }

    }
}
