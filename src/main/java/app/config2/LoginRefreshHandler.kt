/*
 * When the flag is true, asks the shared user center view model to refresh the feedback message.
 */
package app.config2

object LoginRefreshHandler : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            UserCenterViewModel.instance.refreshFeedbackMessage(true)
        }
    }
}
