/*
 * Configures a request's listener builder so that success runs ReloadOnSuccessHandler, which
 * either calls the given callback or reloads member data.
 */
package app.home

import app.coroutine.ResultListenerBuilder

class LoadingRequestInitializer(private val callback: (() -> Unit)?, private val viewModel: ActionCallbackHolder) : (ResultListenerBuilder<Any?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Any?>) {
        builder.onSuccess = ReloadOnSuccessHandler(callback, viewModel)
    }
}
