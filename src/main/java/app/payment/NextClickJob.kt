/*
 * Checks an email through the repository, using values read from the verify-code screen's view
 * model, and returns the possibly null response.
 */
package app.payment

import app.home.VerifyCodeViewModel
import app.net.CheckEmailSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.VerifyCodeActivity

class NextClickJob(private val viewModel: VerifyCodeActivity) : suspend () -> ApiResponse<Any>? {
    /**
     * Values are read when the job runs. The cast throws if the activity's view model is not a
     * VerifyCodeViewModel.
     */
    override suspend fun invoke(): ApiResponse<Any>? {
        // Unset phone or code values are sent as empty strings.
        return Repository.execute(
            CheckEmailSuspend(
                null,
                (viewModel.getViewModel() as VerifyCodeViewModel).phoneNumber.value.orEmpty(),
                (viewModel.getViewModel() as VerifyCodeViewModel).codeError.value.orEmpty()
            )
        )
    }
}
