/*
 * Routes a successful List<Movie> result to a ListValueSetter for the given SearchViewModel and
 * leaves the other callbacks untouched.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.Movie

class LaunchRequestBlock(@JvmField val fragment: SearchViewModel) : Function1<ResultListenerBuilder<List<Movie>>, Unit> {
    override fun invoke(listener: ResultListenerBuilder<List<Movie>>) {
        listener.onSuccess = ListValueSetter(fragment)
    }
}
