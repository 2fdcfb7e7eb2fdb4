package app.home

import app.net.Repository
import app.net.RegisterLambda
import app.ui.RegisterActivity

class ConfirmClickJob(private val owner: RegisterActivity) : suspend () -> Displayable? {
    override suspend operator fun invoke(): Displayable? {
        // Null fields are sent as empty strings. The casts throw unless viewModel is a
        // VerifyCodeViewModel.
        return Repository.request(
            RegisterLambda(
                (owner.viewModel as VerifyCodeViewModel).errorMessage.value
                    ?: "",
                (owner.viewModel as VerifyCodeViewModel).hint.value ?: ""
            )
        )
    }
}
