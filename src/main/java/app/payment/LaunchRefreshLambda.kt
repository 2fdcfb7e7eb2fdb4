/*
 * Configures the result listener so that success starts the user-info refresh in
 * ScheduleSuccessLambda and errors go to ErrorLogLambda, both for the same screen.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import model.SetAccountModel

class LaunchRefreshLambda(private val screen: SetAccountModel) : (ResultListenerBuilder<out Any?>) -> Unit {
    override fun invoke(block: ResultListenerBuilder<out Any?>) {
        block.onSuccess = ScheduleSuccessLambda(screen)
        block.onError = ErrorLogLambda(screen)
    }
}
