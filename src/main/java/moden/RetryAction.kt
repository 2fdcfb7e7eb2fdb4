/*
 * Cancel callback of sendMsg; it only hides the loading indicator.
 */
package moden

class RetryAction(val activity: FeedbackMsgActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
