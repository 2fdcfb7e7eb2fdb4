package app.home

import app.net.Repository
import app.ui.GetCodeViewModel

internal class GetCodeCoroutine(
    private val activity: GetCodeViewModel,
    private val code: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val vm = activity.viewModel as VerifyCodeViewModel
        return Repository.submitPair(vm.phoneNumber.value ?: "", code)
    }
}
