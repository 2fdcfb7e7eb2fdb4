/*
 * Ignores its argument and sets the verify-code view model's resendSeconds to 2.
 */
package app.payment

import app.home.VerifyCodeViewModel
import model.VerifyCodeActivity

class StepTwoSetter(
    private val viewModel: VerifyCodeActivity
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (viewModel.getViewModel() as VerifyCodeViewModel).resendSeconds.value = 2
    }
}
