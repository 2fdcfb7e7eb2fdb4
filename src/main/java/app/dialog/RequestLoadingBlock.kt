/*
 * Fills a request's result listener: success runs JoinFamilySuccessAction and errors go to
 * JoinVipErrorHandler, both sharing one view model.
 */
package app.dialog

import app.coroutine.ResultListenerBuilder

class RequestLoadingBlock(
    val tag: String,
    val viewModel: JoinDialog
) : (ResultListenerBuilder<Any>) -> Unit {

    override fun invoke(block: ResultListenerBuilder<Any>) = block.run {
        this.onSuccess = JoinFamilySuccessAction(tag, viewModel)
        this.onError = JoinVipErrorHandler(viewModel)
    }
}
