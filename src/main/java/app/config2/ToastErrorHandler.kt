/*
 * Error callback that ignores code and exception and forwards the message to setResult with true.
 */
package app.config2

class ToastErrorHandler(private val handler: StartupViewModel) :
    (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        handler.setResult(p3, true)
    }
}
