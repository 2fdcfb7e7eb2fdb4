package app.home.list

import app.coroutine.ResultListenerBuilder

class RequestSetup(private val viewModel: HomeListFragment) : (ResultListenerBuilder) -> Unit {
    override fun invoke(t: ResultListenerBuilder) {
        // Successful results replace the header block through TabListUpdater.
        t.onSuccess = TabListUpdater(viewModel)
    }
}
