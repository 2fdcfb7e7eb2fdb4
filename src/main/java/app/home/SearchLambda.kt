/*
 * Starts a code request for the entered text on the IO dispatcher; a success is routed through
 * RequestOnIoLambda to RestartTimerLambda.
 */
package app.home

import app.coroutine.launchRequestOnIO
import app.ui.ResetPasswordActivity
import kotlin.jvm.internal.Lambda

internal class SearchLambda(
    private val viewModel: ResetPasswordActivity
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        launchRequestOnIO(viewModel, 
            GetCodeContinuation(
                viewModel,
                it
            ), RequestOnIoLambda(viewModel)
        )
    }
}
