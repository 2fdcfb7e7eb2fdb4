package app.config2

import app.coroutine.ResultListenerBuilder
import ui.VideoDetailActivity

class RequestSetupLambda(private val viewModel: VideoDetailActivity) : Function1<ResultListenerBuilder, Unit> {
    override fun invoke(p1: ResultListenerBuilder) {
        // Only a success handler is registered here.
        p1.onSuccess(ListUpdateHandler(viewModel))
    }
}
