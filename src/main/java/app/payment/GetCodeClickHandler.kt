/*
 * Submits the clicked String code with the phone number through the repository, in the screen's
 * lifecycle; on success the first countdown restarts.
 */
package app.payment

import app.coroutine.launchRequestWithLifecycle
import app.functions.Consumer2
import app.home.VerifyCodeViewModel
import app.net.Repository
import model.SetAccountModel

class GetCodeClickHandler(private val tl: SetAccountModel) : Consumer2<Any, Unit> {
    override fun invoke(o1: Any) {
        val code = o1 as String
        launchRequestWithLifecycle(tl, {
            val s = (tl.viewModel as VerifyCodeViewModel).phoneNumber.value ?: ""
            Repository.submitPair(s, code)
        }, {
            // Cancelling first resets any countdown still running, so start begins it afresh.
            onSuccess = {
                val countDownTimer = (tl.viewModel as VerifyCodeViewModel).firstCountdownTimer
                countDownTimer.cancel()
                countDownTimer.start()
            }
        })
    }
}
