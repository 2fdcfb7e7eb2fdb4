package app.config2

import app.coroutine.ResultListenerBuilder
import model.TopSearch

class launch_request_init(private val viewModel: UserCenterViewModel) : Function1<ResultListenerBuilder<TopSearch>, Unit> {
    override fun invoke(builder: ResultListenerBuilder<TopSearch>) {
        // Routes success to ModelSaver and failure to ErrorStateHandler2, both bound to
        // viewModel.
        builder.onSuccess = ModelSaver(viewModel)
        builder.onError = ErrorStateHandler2(viewModel)
    }
}
