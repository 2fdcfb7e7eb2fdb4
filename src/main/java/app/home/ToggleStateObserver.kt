/*
 * Recomputes resendEnabled on each change: true only when phoneNumber is a valid email and
 * codeError trims to exactly six characters.
 */
package app.home

import androidx.lifecycle.Observer
import app.android.isValidEmail
import app.android.trimmedLength

internal class ToggleStateObserver(
    private val viewModel: VerifyCodeViewModel
) : Observer<String> {
    override fun onChanged(t: String) {
        viewModel.resendEnabled.value = (viewModel.phoneNumber.value?.isValidEmail() == true
                && viewModel.codeError.value?.trimmedLength() == 6)
    }
}
