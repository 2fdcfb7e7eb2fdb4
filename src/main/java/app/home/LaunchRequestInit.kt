/*
 * Sets a request builder's success handler to a RequestCompletion carrying the check-in view model
 * and the optional done callback.
 */
package app.home

import app.coroutine.ResultListenerBuilder

class LaunchRequestInit(private val owner: CheckInViewModel, private val onDone: (() -> Unit)?) : (ResultListenerBuilder<Any>) -> Unit {
    override fun invoke(value: ResultListenerBuilder<Any>) {
        value.onSuccess = RequestCompletion(owner, onDone)
    }
}
