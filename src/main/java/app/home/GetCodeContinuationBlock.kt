package app.home

import app.ui.ResetPasswordActivity
import com.norvonor.net.entity.ApiResponse

/** [getCodeContinuation] as a request block: mails a code for [activity]'s e-mail with [code]. */
class GetCodeContinuation(
    private val activity: ResetPasswordActivity,
    private val code: String
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> = getCodeContinuation(activity, code)
}
