/*
 * Sends the phone number held by the presenter's VerifyCodeViewModel with the entered code on IO;
 * on success the first countdown timer is cancelled and started again, so it counts from the
 * beginning.
 */
package app.payment

import app.coroutine.launchRequestOnIO
import app.home.VerifyCodeViewModel
import app.net.Repository
import model.SetEmailModel

internal class SubmitCodeAction(private val presenter: SetEmailModel) :
    (String) -> Unit {
    override fun invoke(code: String) {
        launchRequestOnIO(presenter, {
            Repository.submitPair((presenter.viewModel as VerifyCodeViewModel).phoneNumber.value
                ?: "", code)
        }) {
            onSuccess = {
                (presenter.viewModel as VerifyCodeViewModel).run {
                    firstCountdownTimer.cancel()
                    firstCountdownTimer.start()
                }
            }
        }
    }
}
