/*
 * Configures a request listener so that a successful code request restarts the countdown timer of
 * the reset-password screen.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.ResetPasswordActivity
import kotlin.jvm.internal.Lambda

internal class RequestOnIoLambda(
    private val viewModel: ResetPasswordActivity
) : Lambda<Unit>(1), (ResultListenerBuilder<Any>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<Any>) {
        builder.onSuccess = RestartTimerLambda(viewModel)
    }
}
