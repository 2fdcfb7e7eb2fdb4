/*
 * Configures a movie list request so its successful result goes to TabListUpdater for the
 * fragment.
 */
package app.home.list

import app.coroutine.ResultListenerBuilder
import model.Movie

class RequestSetup(private val viewModel: HomeListFragment) : (ResultListenerBuilder<List<Movie>>) -> Unit {
    override fun invoke(t: ResultListenerBuilder<List<Movie>>) {
        t.onSuccess = TabListUpdater(viewModel)
    }
}
