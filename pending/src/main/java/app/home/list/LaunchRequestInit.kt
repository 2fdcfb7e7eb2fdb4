package app.home.list

import app.coroutine.ResultListenerBuilder

class LaunchRequestInit constructor(private val owner: HomeListFragment) : ((ResultListenerBuilder) -> Unit) {
    override fun invoke(it: ResultListenerBuilder) {
        // Successful results go to Type5Injector, which places them as the hot-text section.
        it.onSuccess = Type5Injector(owner)
    }
}
