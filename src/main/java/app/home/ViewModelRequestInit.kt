/*
 * Sets a RemoteConfig list listener's success callback to ClientNumLambda, bound to the given
 * VipViewModel.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.RemoteConfig

internal class ViewModelRequestInit(
    private val viewModel: VipViewModel
) : Function1<ResultListenerBuilder<List<RemoteConfig>>, Unit> {

    override fun invoke(p1: ResultListenerBuilder<List<RemoteConfig>>) {
        p1.onSuccess = ClientNumLambda(viewModel)
    }
}
