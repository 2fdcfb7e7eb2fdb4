/*
 * Wires an Int request's listener: success goes to PostStatusEvent for the ContentViewModel and
 * errors go to the shared ErrorLogHandler object.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.home.ErrorLogHandler

class LoadingRequestBlock(@JvmField val viewModel: ContentViewModel) : Function1<ResultListenerBuilder<Int>, Unit> {
    override fun invoke(requestInfo: ResultListenerBuilder<Int>) {
        requestInfo.onSuccess = PostStatusEvent(viewModel)
        requestInfo.onError = ErrorLogHandler
    }
}
