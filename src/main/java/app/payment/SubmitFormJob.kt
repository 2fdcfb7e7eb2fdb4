/*
 * Sends four LiveData fields from the form's VerifyCodeViewModel through Repository as an
 * AccountUpdateSuspend request.
 */
package app.payment

import app.home.VerifyCodeViewModel
import app.net.AccountUpdateSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.SetAccountModel

class SubmitFormJob(private val form: SetAccountModel) : suspend () -> ApiResponse<Any>? {
    override suspend fun invoke(): ApiResponse<Any>? {
        val viewModel = form.getViewModel() as VerifyCodeViewModel
        // A field that has not been set yet is sent as an empty string rather than null.
        val username = viewModel.errorMessage.value ?: ""
        val password = viewModel.hintRight.value ?: ""
        val nickname = viewModel.phoneNumber.value ?: ""
        val email = viewModel.codeError.value ?: ""
        return Repository.request(AccountUpdateSuspend(username, password, nickname, email))
    }
}
