/*
 * Sets up a result listener so that a successful trailer response goes to ListUpdater.
 */
package app.home

import model.Trailer as OcUrl

import app.coroutine.ResultListenerBuilder

//请求成功后更新列表
class RequestConfigurer(private val viewModel: TrailerViewModel) :
    (ResultListenerBuilder<List<OcUrl>>) -> Unit {
    override fun invoke(ls: ResultListenerBuilder<List<OcUrl>>) {
        ls.onSuccess = ListUpdater(viewModel)
    }
}
