/*
 * Wires a request returning Int so success posts CodeState(1) to the form's loadingState and
 * errors go to LoadingErrorHandler.
 */
package app.payment

import app.controller.LoadingState
import app.coroutine.ResultListenerBuilder

class ProgressRequestBuilder(private val viewModel: FormState) : (ResultListenerBuilder<Int>) -> Unit {
    override fun invoke(result: ResultListenerBuilder<Int>) {
        result.onSuccess = {
            viewModel.loadingState.postValue(LoadingState.CodeState(1))
        }
        result.onError = LoadingErrorHandler
    }
}
