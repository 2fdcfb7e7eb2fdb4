/*
 * When invoked, passes each of the activity's fragments its own RefreshCoroutine through
 * launchInStartedScope, then calls the shared refreshVideoReminder with true.
 */
package app.home

import app.config2.UserCenterViewModel
import app.ui.VideoReminderActivity
import app.android.launchInStartedScope

class CancelAllBlock(@JvmField val viewModel: VideoReminderActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        for (fr in viewModel.fragments) {
            fr.launchInStartedScope(RefreshCoroutine(fr))
        }
        UserCenterViewModel.instance.refreshVideoReminder(true)
    }
}
