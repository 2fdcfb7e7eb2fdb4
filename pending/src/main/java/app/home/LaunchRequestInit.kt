package app.home

import app.coroutine.ResultListenerBuilder

class LaunchRequestInit(private val owner: CheckInViewModel, private val onDone: (() -> Unit)?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // onDone is passed on and runs after the success-path refreshes.
        val builder = value as ResultListenerBuilder?
        builder?.onSuccess = RequestCompletion(owner, onDone)
    }
}
