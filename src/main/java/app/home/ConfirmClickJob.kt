/*
 * Sends a RegisterLambda request built from the errorMessage and hint values of the activity's
 * VerifyCodeViewModel, with an empty string for either one that is null.
 */
package app.home

import app.net.Repository
import app.net.RegisterLambda
import app.ui.RegisterActivity
import com.norvonor.net.entity.ApiResponse
import model.UserSession

class ConfirmClickJob(private val owner: RegisterActivity) : suspend () -> ApiResponse<UserSession>? {
    override suspend operator fun invoke(): ApiResponse<UserSession>? {
        // The cast throws ClassCastException if owner.viewModel is another type.
        return Repository.request(
            RegisterLambda(
                (owner.viewModel as VerifyCodeViewModel).errorMessage.value
                    ?: "",
                (owner.viewModel as VerifyCodeViewModel).hint.value ?: ""
            )
        )
    }
}
