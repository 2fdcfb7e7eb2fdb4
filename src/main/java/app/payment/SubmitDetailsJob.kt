/*
 * Sends the hint and hintRight values from the screen's VerifyCodeViewModel through Repository as
 * a ChangePasswordSuspend request.
 */
package app.payment

import app.home.VerifyCodeViewModel
import app.net.ChangePasswordSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.UpdatePasswordModel

class SubmitDetailsJob(private val screen: UpdatePasswordModel, private val arg: Any? = null) : suspend () -> ApiResponse<Any>? {
    override suspend fun invoke(): ApiResponse<Any> {
        // The cast throws ClassCastException if the screen has a view model of another type.
        val vm = screen.getViewModel() as VerifyCodeViewModel
        val oldPassword = vm.hint.value ?: ""
        val newPassword = vm.hintRight.value ?: ""
        return Repository.request(ChangePasswordSuspend(oldPassword, newPassword))
    }
}
