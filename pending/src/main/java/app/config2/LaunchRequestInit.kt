package app.config2

import app.coroutine.ResultListenerBuilder

class launch_request_init(private val viewModel: UserCenterViewModel) : Function1<ResultListenerBuilder, Unit> {
    override fun invoke(builder: ResultListenerBuilder) {
        // Routes success to model_saver and failure to error_state_handler2, both bound to
        // viewModel.
        builder.onSuccess = model_saver(viewModel)
        builder.onError = error_state_handler2(viewModel)
    }
}
