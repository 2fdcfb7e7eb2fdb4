/*
 * Suspend block that sends a login request through the repository with two values from the
 * dialog's view model.
 */
package app.home

import app.net.EmailLoginLambda
import app.net.Repository
import app.ui.GetCodeViewModel
import com.norvonor.net.entity.ApiResponse
import model.UserSession

internal class ConfirmClickCoroutine3(
    private val dialog: GetCodeViewModel
) : suspend () -> ApiResponse<UserSession> {
    /**
     * Both values are read from the same view model, which must be a VerifyCodeViewModel or the
     * cast throws, and each null value is replaced by an empty string.
     */
    override suspend fun invoke(): ApiResponse<UserSession> = Repository.request(EmailLoginLambda(
        (dialog.getViewModel() as VerifyCodeViewModel).phoneNumber.value ?: "",
        (dialog.getViewModel() as VerifyCodeViewModel).codeError.value ?: ""
    ))
}
