package app.payment

import app.home.VerifyCodeViewModel
import app.net.CheckEmailSuspend
import app.net.Repository
import model.SetEmailModel

private suspend fun confirmSaveCoroutine(viewModel: SetEmailModel): DataResult<SuccessResult> {
    val d = viewModel
    // The casts throw unless viewModel is a VerifyCodeViewModel. Null phoneError or passwordError
    // values are sent as empty strings.
    return Repository.request(
        CheckEmailSuspend(
                    email= (d.viewModel as VerifyCodeViewModel).phoneError.value ?: "",
                    code= (d.viewModel as VerifyCodeViewModel).passwordError.value ?: ""
                )
    )
}

/**
 * The set-email screen's confirm step: binds the new address (phoneError) with the code mailed to
 * it (passwordError), through [confirmSaveCoroutine].
 */
class ConfirmClickJob(private val screen: SetEmailModel) : suspend () -> DataResult<SuccessResult>? {
    override suspend fun invoke(): DataResult<SuccessResult>? = confirmSaveCoroutine(screen)
}
