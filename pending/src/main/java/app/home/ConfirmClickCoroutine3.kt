package app.home

import app.net.EmailLoginLambda
import app.net.Repository
import app.ui.GetCodeViewModel

internal class ConfirmClickCoroutine3(
    private val dialog: GetCodeViewModel
) : suspend () -> Any? {
    /**
     * A missing phone number or code is sent as an empty string rather than null.
     */
    override suspend fun invoke(): Any? = Repository.request(EmailLoginLambda(
        (dialog.getViewModel() as VerifyCodeViewModel).phoneNumber.value ?: "",
        (dialog.getViewModel() as VerifyCodeViewModel).codeError.value ?: ""
    ))
}
