/*
 * Submits the phone number held by the reset-password screen's VerifyCodeViewModel together with
 * the entered code, sending an empty string when no phone is set.
 */
package app.home

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import app.ui.ResetPasswordActivity

suspend fun getCodeContinuation(
    activity: ResetPasswordActivity,
    code: String,
): ApiResponse<Any> {
    val phone = (activity.viewModel as VerifyCodeViewModel).phoneNumber.value.orEmpty()
    return Repository.submitPair(phone, code)
}
