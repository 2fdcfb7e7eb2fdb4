/*
 * Submits the entered code together with the phone number held by the VerifyCodeViewModel behind a
 * GetCodeViewModel.
 */
package app.home

import app.net.Repository
import app.ui.GetCodeViewModel
import com.norvonor.net.entity.ApiResponse

internal class GetCodeCoroutine(
    private val activity: GetCodeViewModel,
    private val code: String
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        // The cast throws if viewModel is not a VerifyCodeViewModel; a null phone number is sent
        // as an empty string.
        val vm = activity.viewModel as VerifyCodeViewModel
        return Repository.submitPair(vm.phoneNumber.value ?: "", code)
    }
}
