package app.payment

import app.home.VerifyCodeViewModel
import app.net.ChangePasswordSuspend
import app.net.Repository
import model.UpdatePasswordModel

class SubmitDetailsJob(private val screen: UpdatePasswordModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Cast fails unless the screen uses a VerifyCodeViewModel; unset password fields are sent
        // as empty strings.
        val vm = screen.getViewModel() as VerifyCodeViewModel
        val oldPassword = vm.hint.value ?: ""
        val newPassword = vm.hintRight.value ?: ""
        return Repository.request(ChangePasswordSuspend(oldPassword, newPassword))
    }
}
