package app.home

import app.coroutine.ResultListenerBuilder

internal class ViewModelRequestInit(
    private val viewModel: VipViewModel
) : Function1<ResultListenerBuilder<*>, Unit> {

    /**
     * Sets only onSuccess, to ClientNumLambda, and leaves onError as the builder has it.
     */
    override fun invoke(p1: ResultListenerBuilder<*>) {
        p1.onSuccess = ClientNumLambda(viewModel)
    }
}
