package app.payment

import app.net.Repository

class SaveFeedbackCoroutine(private val viewModel: FormState) {

    /**
     * Null phone or code inputs are sent as empty strings.
     */
    suspend operator fun invoke() =
        Repository.requestPage(phoneNumber = viewModel.phoneInput.value ?: "",
            code = viewModel.codeInput.value ?: "",
            content = viewModel.message, isImage = viewModel.enabled)
}
