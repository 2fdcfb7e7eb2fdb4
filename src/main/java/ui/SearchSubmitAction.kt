/*
 * Refreshes the activity, then sets uri to an empty string only when query has non-blank text.
 */
package ui

class SearchSubmitAction(private val viewModel: FeedbackMsgActivity, private val query: String?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.refresh(true)
        if (!query.isNullOrBlank()) {
            viewModel.uri.value = ""
        }
    }
}
