/*
 * Configures a trailer-list request so that a successful result is handed to ListUpdateHandler,
 * bound to the given activity.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import model.Trailer
import ui.VideoDetailActivity

class RequestSetupLambda(private val viewModel: VideoDetailActivity) : Function1<ResultListenerBuilder<List<Trailer>>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<List<Trailer>>) {
        p1.onSuccess = ListUpdateHandler(viewModel)
    }
}
