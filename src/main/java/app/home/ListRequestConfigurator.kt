/*
 * Wires the success, loading and error callbacks of a category list request to three handlers that
 * share the same CategoryViewModel.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.CategoryItem

class ListRequestConfigurator(private val owner: CategoryViewModel) :
    Function1<ResultListenerBuilder<List<CategoryItem>>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<List<CategoryItem>>) {
        p1.onSuccess= HotListLoadedHandler(owner)
        p1.onLoading= EmptyListCheckAction(owner)
        p1.onError= LoadErrorHandler(owner)
    }

}
