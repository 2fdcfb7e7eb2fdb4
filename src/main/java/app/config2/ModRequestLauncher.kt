/*
 * Sets up an Int request so success goes to PlayCheckHandler with the request id, mod name and
 * startup view model, and errors go to ToastErrorHandler.
 */
package app.config2

import app.coroutine.ResultListenerBuilder

class ModRequestLauncher(
    private val requestId: Int,
    private val modName: String,
    private val handler: StartupViewModel
) :
    (ResultListenerBuilder<Int>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<Int>) {
        p1.onSuccess = PlayCheckHandler(requestId, modName, handler)
        p1.onError = ToastErrorHandler(handler)
    }
}
