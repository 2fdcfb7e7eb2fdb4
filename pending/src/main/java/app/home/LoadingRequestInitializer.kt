package app.home

import app.coroutine.ResultListenerBuilder

class LoadingRequestInitializer(private val callback: (() -> Unit)?, private val viewModel: ActionCallbackHolder) : (ResultListenerBuilder<String?, String?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<String?, String?>) {
        // Passes the optional callback through; null makes the handler reload member info itself.
        builder.onSuccess = ReloadOnSuccessHandler(callback, viewModel)
    }
}
