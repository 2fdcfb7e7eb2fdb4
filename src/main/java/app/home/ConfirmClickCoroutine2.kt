/*
 * Sends a reset-password request built from four of the activity's view-model values, with an
 * empty string for any that is null.
 */
package app.home

import app.net.Repository
import app.net.ResetPasswordLambda
import app.ui.ResetPasswordActivity

internal class ConfirmClickCoroutine2(private val dialog: ResetPasswordActivity) {
    suspend operator fun invoke() = Repository.request(ResetPasswordLambda(dialog.viewModel.errorMessage.value ?: "", dialog.viewModel.hintRight.value ?: "",
            dialog.viewModel.phoneNumber.value ?: "", dialog.viewModel.codeError.value ?: ""))
}
