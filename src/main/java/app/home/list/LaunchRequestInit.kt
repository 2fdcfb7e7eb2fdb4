/*
 * Sets a request listener's success handler to Type5Injector, which places loaded chart items into
 * the owner's list.
 */
package app.home.list

import app.coroutine.ResultListenerBuilder
import model.ChartItem

class LaunchRequestInit constructor(private val owner: HomeListFragment) : ((ResultListenerBuilder<List<ChartItem>>) -> Unit) {
    override fun invoke(it: ResultListenerBuilder<List<ChartItem>>) {
        it.onSuccess = Type5Injector(owner)
    }
}
