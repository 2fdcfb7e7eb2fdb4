/*
 * Sets a listener's success callback to CastToggleSuccessHandler, which carries the view model and
 * the castEnabled value chosen before the request.
 */
package app.home

import app.coroutine.ResultListenerBuilder

internal class CastToggleRequest(
    private val viewModel: MovieDetailViewModel,
    private val castEnabled: Boolean
) : Function1<ResultListenerBuilder<*>, Unit> {

    override fun invoke(p1: ResultListenerBuilder<*>) {
        p1.onSuccess = CastToggleSuccessHandler(viewModel, castEnabled)
    }
}
