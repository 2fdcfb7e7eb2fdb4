/*
 * Restarts the first countdown timer after a code request succeeds; cancelling first makes it run
 * again from the beginning.
 */
package app.home

import app.ui.GetCodeViewModel

internal class RestartTimerLambda2(private val viewModel: GetCodeViewModel) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        val model = viewModel.viewModel as VerifyCodeViewModel

        model.firstCountdownTimer.let {
            it.cancel()
            it.start()
        }

    }
}
