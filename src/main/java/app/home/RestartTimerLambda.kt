/*
 * Success handler that restarts the first countdown timer of the reset-password screen.
 */
package app.home

import app.ui.ResetPasswordActivity
import kotlin.jvm.internal.Lambda

internal class RestartTimerLambda(
    private val viewModel: ResetPasswordActivity
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The result is ignored; calling cancel before start makes the countdown begin again from the
     * start.
     */
    override fun invoke(result: Any?) {
        (viewModel.getViewModel() as VerifyCodeViewModel).firstCountdownTimer.run { cancel(); start() }
    }
}
