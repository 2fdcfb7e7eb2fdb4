/*
 * Turns each radio selection in the feedback dialog into the dialog's shared fields, which
 * SubmitEnabledObserver and SubmitFeedbackSuspend later read.
 */
package app.dialog

import android.widget.RadioGroup
import android.widget.TextView
import app.android.setIfChanged
import app.databinding.FeedbackDialogBindingBase
import com.b.R

class FeedbackCheckListener(
    private val dialog: FeedbackDialog,
    private val binding: FeedbackDialogBindingBase
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Only the more-subtitle button sets the flag that makes typed subtitle text required.
        dialog.subtitleChecked.setIfChanged(checkedId == R.id.rbMoreSubtitle)
        // Any id not listed, including rbMoreSubtitle, falls to "Want subtitle".
        dialog.typeText = when (checkedId) {
            R.id.rbCannotPlay -> "Cannot play"
            R.id.rbContentError -> "Content mismatch"
            R.id.rbSubtitleError -> "Subtitle mismatch"
            else -> "Want subtitle"
        }
        val rb = binding.radioGroup.findViewById<TextView?>(checkedId)
        // Empty when no child has that id, such as -1 after the group is cleared.
        dialog.problemText = rb?.text?.toString() ?: ""
    }
}
