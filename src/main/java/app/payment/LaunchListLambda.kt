/*
 * Configures the result listener so that a successful movie list goes to UpdateListLambda for the
 * host.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import model.Movie

class LaunchListLambda(private val host: FeedbackViewModel) : (ResultListenerBuilder<List<Movie>>) -> Unit {
    override fun invoke(block: ResultListenerBuilder<List<Movie>>) {
        block.onSuccess = UpdateListLambda(host)
    }
}
