package app.home.list

import app.coroutine.ResultListenerBuilder
import kotlin.jvm.internal.Lambda
import model.Movie

/**
 * Sets the request's success callback to a Type9Injector bound to this fragment.
 */
internal class LoadRequestAction(val adapter: HomeListFragment) : Lambda<Unit>(1), (ResultListenerBuilder<List<Movie>>) -> Unit {
    override fun invoke(requestLoad: ResultListenerBuilder<List<Movie>>) {
        requestLoad.onSuccess = Type9Injector(adapter)
    }
}
