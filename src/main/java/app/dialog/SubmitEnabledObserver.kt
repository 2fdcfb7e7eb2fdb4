/*
 * Recomputes the dialog's submitEnabled from its subtitle state.
 */
package app.dialog

import androidx.lifecycle.Observer

class SubmitEnabledObserver(private val dialog: FeedbackDialog) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Unchecked enables submit; checked needs nonblank text, so "  " keeps it off; null,
        // before any choice, disables it.
        dialog.submitEnabled.value = when {
            dialog.subtitleChecked.value == false -> true
            dialog.subtitleChecked.value == true -> {
                val text = dialog.subtitleText.value
                !text.isNullOrBlank()
            }

            else -> false
        }
    }
}
