package app.config2

import app.coroutine.ResultListenerBuilder

class ConfigRequestSetup(private val viewModel: UserCenterViewModel) :
    (ResultListenerBuilder) -> Unit {
    override fun invoke(p1: ResultListenerBuilder) {
        // Only success is handled here; no error handler is set.
        p1.onSuccess = ConfigValueStoreHandler(viewModel)
    }
}
