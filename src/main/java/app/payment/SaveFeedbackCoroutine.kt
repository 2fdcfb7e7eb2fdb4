/*
 * Submits the feedback form: phone and code from their LiveData, empty when unset, plus the
 * uploaded url in message and the image flag.
 */
package app.payment

import app.net.Repository
import com.norvonor.net.entity.ApiResponse

class SaveFeedbackCoroutine(private val viewModel: FormState) : suspend () -> ApiResponse<Int> {

    override suspend operator fun invoke() =
        Repository.requestPage(phoneNumber = viewModel.phoneInput.value ?: "",
            code = viewModel.codeInput.value ?: "",
            content = viewModel.message, isImage = viewModel.enabled)
}
