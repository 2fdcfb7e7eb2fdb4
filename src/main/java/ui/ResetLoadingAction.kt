/*
 * Callback that sets the activity's isEnabled value to false.
 */
package ui

class ResetLoadingAction(private val viewModel: FeedbackMsgActivity) : () -> Unit {
    override fun invoke() {
        viewModel.isEnabled.value = false
    }
}
