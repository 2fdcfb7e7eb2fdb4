/*
 * Configures a result listener so a successful Int response runs DismissOnSuccess for the dialog.
 */
package app.dialog

import app.coroutine.ResultListenerBuilder

class LoadingRequestBuilder(private val dialog: FeedbackDialog) :
    (ResultListenerBuilder<Int>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Int>) {
        builder.onSuccess = DismissOnSuccess(dialog)
    }
}
