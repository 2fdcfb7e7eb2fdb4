package app.home

import app.coroutine.ResultListenerBuilder

class ListRequestConfigurator(private val owner: CategoryViewModel) :
    Function1<ResultListenerBuilder, Unit> {
    override fun invoke(p1: ResultListenerBuilder) {
        p1.onSuccess= HotListLoadedHandler(owner)
        p1.onLoading= EmptyListCheckAction(owner)
        // Cancel has no handler; loading, success and error each get one.
        p1.onError= LoadErrorHandler(owner)
    }

}
