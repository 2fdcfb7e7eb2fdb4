/*
 * Wraps viewModel.refresh(false) as a no-argument function for callers that expect one.
 */
package app.config2

import ui.FeedbackMsgActivity

class CallbackInvoker(val viewModel: FeedbackMsgActivity) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(false)
    }
}
