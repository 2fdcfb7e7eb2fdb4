package app.home.list

import app.config2.UserCenterViewModel

/**
 * Asks UserCenterViewModel to refresh the feedback message only when called with true.
 */
object RefreshOnTrue : (Boolean) -> Unit {
    override fun invoke(mine: Boolean) {
        if (mine) {
            UserCenterViewModel.refreshFeedbackMessage(true)
        }
    }
}
