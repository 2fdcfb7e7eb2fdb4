package app.payment

import app.home.VerifyCodeViewModel
import app.net.CheckEmailSuspend
import app.net.Repository
import model.VerifyCodeActivity

class NextClickJob(private val viewModel: VerifyCodeActivity) {
    suspend fun run(): Any? {
        // Unset phone or code values are sent as empty strings; the result is returned untyped.
        return Repository.execute(
            CheckEmailSuspend(
                null,
                (viewModel.getViewModel() as VerifyCodeViewModel).phoneNumber.value.orEmpty(),
                (viewModel.getViewModel() as VerifyCodeViewModel).codeError.value.orEmpty()
            )
        )
    }
}
