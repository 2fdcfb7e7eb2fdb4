/*
 * Success callback that assigns a movie list to the trailer view model's movies via value, so it
 * must run on the main thread.
 */
package app.home

import model.Movie

class SetTopicListLambda(private val viewModel: TrailerViewModel) : (List<Movie>) -> Unit {
    override fun invoke(list: List<Movie>) {

        viewModel.movies.value = list
    }

}
