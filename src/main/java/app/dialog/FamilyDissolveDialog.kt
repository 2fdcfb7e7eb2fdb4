/*
 * Bottom sheet that asks before a family is dissolved. It builds its subtitle from memberCount and
 * createTime using templates read from the user center's profile data. onConfirm is exposed for
 * the layout that binds this dialog as viewModel.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.base.BaseDialog
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.StatusBarBinding
import com.b.BR
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyDissolveDialog(
    val memberCount: Int = 0,
    val createTime: Long = 0L,
    val onConfirm: (() -> Unit)? = null
) : BaseDialog<StatusBarBinding>(
    R.layout.dialog_family_dissolve,
    width = MATCH_PARENT,
    gravity = Gravity.BOTTOM
) {
    override fun getBindingVariables(): BindingVariables = BindingVariables(BR.viewModel, this)
        .apply { addBindingParam(BR.userCenter, UserCenterViewModel.instance) }

    /**
     * Shows the dissolve message built from memberCount and createTime.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding?.apply {
            // A createTime of 0 yields an empty date string. Any other value is treated as epoch
            // milliseconds and formatted as abbreviated month, day and four-digit year in the
            // device locale.
            val createTimeText = if (createTime == 0L) ""
            else SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(createTime))
            
            // With more than one member, the template takes the count of other members
            // (memberCount minus one, so 3 gives 2) followed by the date. With 0 or 1 member, the
            // no-times template takes only the date.
            val formattedText = if (memberCount > 1) {
                val content = UserCenterViewModel.instance.profileData.value.family_dialog_dissolve_content
                StringFormatter.formatSafely(content, memberCount - 1, createTimeText)
            } else {
                val content = UserCenterViewModel.instance.profileData.value.family_dialog_dissolve_content_no_times
                StringFormatter.formatSafely(content, createTimeText)
            }
            subtitleView.text = formattedText
        }
    }
}
