/*
 * Submits the phoneError value and the given phone through the repository on the IO launcher, and
 * restarts the view model's countdown timer on success.
 */
package app.payment

import app.coroutine.launchRequestOnIO
import app.home.VerifyCodeViewModel
import app.net.Repository
import model.VerifyCodeActivity

class SubmitCodeAction2(
    private val viewModel: VerifyCodeActivity
) : (String) -> Unit {
    override fun invoke(phone: String) {
        launchRequestOnIO(viewModel, {
            // A null phoneError is sent as an empty string.
            Repository.submitPair((viewModel.getViewModel() as VerifyCodeViewModel).phoneError.value ?: "", phone)
        }) {
            onSuccess = {
                (viewModel.getViewModel() as VerifyCodeViewModel).secondCountdownTimer.let {
                    it.cancel()
                    it.start()
                }
            }
        }
    }
}
