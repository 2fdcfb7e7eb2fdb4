/*
 * Sets up a movie list request so that, on success, the list is written into the trailer view
 * model through SetTopicListLambda.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.Movie

class LaunchConfigLambda(private val viewModel: TrailerViewModel) :
    (ResultListenerBuilder<List<Movie>>) -> Unit {


    override fun invoke(builder: ResultListenerBuilder<List<Movie>>) {
        builder.onSuccess = SetTopicListLambda(viewModel)
    }

}
