/*
 * Callback that asks the activity for a refresh, passing true.
 */
package ui

class RefreshAction(val viewModel: FeedbackMsgActivity) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(true)
    }
}
