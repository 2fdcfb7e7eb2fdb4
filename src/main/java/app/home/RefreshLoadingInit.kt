/*
 * Sets a request listener's success callback to a ResetStateLambda bound to the CheckInViewModel.
 */
package app.home

import app.coroutine.ResultListenerBuilder

internal class RefreshLoadingInit(
    private val viewModel: CheckInViewModel
) : Function1<ResultListenerBuilder<*>, Unit> {

    override fun invoke(p1: ResultListenerBuilder<*>) {
        p1.onSuccess = ResetStateLambda(viewModel)
    }
}
