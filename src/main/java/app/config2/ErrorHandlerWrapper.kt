/*
 * Error callback that passes only the message to the startup view model's setResult, with true.
 */
package app.config2

class ErrorHandlerWrapper(private val viewModel: StartupViewModel) :
    (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        viewModel.setResult(p3, true)
    }
}
