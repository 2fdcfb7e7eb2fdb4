package app.home.list

import app.coroutine.ResultListenerBuilder
import kotlin.jvm.internal.Lambda

/**
 * Sets the request's success callback to an AppBarOffsetListener bound to this fragment.
 */
internal class LoadRequestAction(val adapter: HomeListFragment) : Lambda<Unit>(1), (ResultListenerBuilder) -> Unit {
    override fun invoke(requestLoad: ResultListenerBuilder) {
        requestLoad.onSuccess = AppBarOffsetListener(adapter)
    }
}
