package app.home

import app.net.Repository
import app.ui.ResetPasswordActivity

suspend fun getCodeContinuation(
    activity: ResetPasswordActivity,
    code: String,
): Any? {
    // A missing phone value is sent as an empty string.
    val phone = (activity.viewModel as VerifyCodeViewModel).phoneNumber.value.orEmpty()
    return Repository.submitPair(phone, code)
}
