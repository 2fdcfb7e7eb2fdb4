/*
 * Sets up a config request's listener so that successful results go to ChangeCheckLambda for the
 * given state.
 */
package app.config2

import app.coroutine.ResultListenerBuilder

class ConfigRequestLambda(private val viewModel: AppState) : Function1<ResultListenerBuilder<model.AppConfig>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<model.AppConfig>) {
        p1.onSuccess = ChangeCheckLambda(viewModel)
    }
}
