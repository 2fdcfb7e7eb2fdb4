/*
 * One observer class for two targets chosen by kind. Kind 0 recomputes a VerifyCodeViewModel's
 * canSubmit on every change, and any other kind forwards the value as a Boolean to a
 * BannerAdContainer's visibilityObserver.
 */
package app.home

import androidx.lifecycle.Observer
import ui.BannerAdContainer
import app.android.isValidEmail
import app.android.trimmedLength

class ValidationObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as VerifyCodeViewModel
                // All five field checks must hold, and the observed value itself is ignored.
                viewModel.canSubmit.value = viewModel.errorMessage.value.trimmedLength() >= 4 &&
                        viewModel.phoneNumber.value.isValidEmail() &&
                        viewModel.codeError.value.trimmedLength() == 6 &&
                        viewModel.hintRight.value.trimmedLength() >= 6 &&
                        viewModel.hintError.value.trimmedLength() >= 6
            }
            else -> (target as BannerAdContainer).visibilityObserver.onChanged(value as Boolean)
        }
    }
}
