/*
 * Fills in a request's result listener so that, on success, a FollowToggleLambda flips that
 * movie's follow flag and refreshes the same row.
 */
package app.home.list

import app.coroutine.ResultListenerBuilder
import kotlin.jvm.internal.Lambda
import model.Movie

internal class FollowLoadingLambda(private val model: Movie, val adapter: HomeListFragment, private val position: Int) : Lambda<Unit>(1), (ResultListenerBuilder<Any>) -> Unit {
    override fun invoke(requestLoading: ResultListenerBuilder<Any>) {
        requestLoading.onSuccess = FollowToggleLambda(model, adapter, position)
    }
}
