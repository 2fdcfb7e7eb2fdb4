/*
 * Shows a full-width bottom dialog whose subtitle is built once in setupContent. It picks one of
 * two profile text templates by count and fills the chosen one with a formatted date.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import app.base.BaseDialog
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ProfileBinding2
import com.b.BR
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyQuitDialog(
    val count: Int = 0,
    val date: Long = 0,
    val onQuit: (() -> Unit)? = null,
) : BaseDialog<ProfileBinding2>(
    layoutId = R.layout.dialog_family_quit,
    width = -1,
    gravity = Gravity.BOTTOM,
) {
    override fun getDialogConfig(): BindingVariables {
        return BindingVariables(BR.title, this).apply {
            setVariable(BR.user, UserCenterViewModel.instance)
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding?.let {
            // A date of 0 means no date and formats as an empty string. Any other value is read as
            // epoch milliseconds and shown in the default locale as MMM dd, yyyy.
            val displayDate = if (date == 0L) {
                ""
            } else {
                SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(date))
            }
            // A count of 3 fills the first template with 2 and the date. A count of 1 or less uses
            // the template without a number.
            val message = if (count > 1) {
                StringFormatter.formatSafely(
                    UserCenterViewModel.instance.profileData.value.family_dialog_quit_content,
                    count - 1, displayDate
                )
            } else {
                StringFormatter.formatSafely(UserCenterViewModel.instance.profileData.value.family_dialog_quit_content_no_times,  displayDate)
            }

            it.subtitleView.text = message
        }
    }
}
