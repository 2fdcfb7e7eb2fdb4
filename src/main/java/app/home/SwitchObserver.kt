/*
 * A single observer class recomputes an enable flag for one of three view models, chosen by kind:
 * 0 casts the target to VerifyCodeViewModel, 1 to ContentViewModel, and any other value to
 * CheckInViewModel. The changed value is ignored and each run rereads its inputs, so one instance
 * can serve several sources.
 */
package app.home

import androidx.lifecycle.Observer
import app.android.isValidEmail
import app.android.trimmedLength
import app.controller.LoadingViewModel

class SwitchObserver(
    private val target: LoadingViewModel, private val kind: Int
) : Observer<Any> {
    override fun onChanged(o: Any) {
        when (kind) {
            0 -> {
                val verifyViewModel = target as VerifyCodeViewModel
                // Enabled only when phoneError holds a valid email and passwordError trims to
                // exactly 6 characters.
                verifyViewModel.resendEnabledRight.value = (verifyViewModel.phoneError.value?.isValidEmail() == true
                        && verifyViewModel.passwordError.value?.trimmedLength() == 6)
            }

            1 -> {
                val contentViewModel = target as ContentViewModel
                contentViewModel.inputValid.value = (contentViewModel.nameInput.value?.isValidEmail() == true
                        && contentViewModel.urlInput.value?.let { !it.isBlank() } == true)
            }

            else -> {
                val checkInViewModel = target as CheckInViewModel
                // Requires a positive available count, with null counted as 0, and a page index
                // below today's day; index 5 on day 5 disables it.
                checkInViewModel.canCheckIn.value = (checkInViewModel.checkInStatus.value?.availableCount ?: 0) > 0 && checkInViewModel.pageIndex.value < checkInViewModel.currentDayOfMonth
            }
        }
    }
}
