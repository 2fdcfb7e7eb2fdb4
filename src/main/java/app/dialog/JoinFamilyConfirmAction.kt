/*
 * Callback that receives a family code and fills the confirm-join template with it ("--" when
 * null). It then shows a ConfirmDialog on the fragment's activity, where confirming runs
 * LaunchRequestAction with the original joinCode and fragment.
 */
package app.dialog

import app.dialogs.ConfirmDialog
import app.config2.StringFormatter
import app.config2.UserCenterViewModel

class JoinFamilyConfirmAction(
    private val joinCode: String,
    private val fragment: JoinDialog
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        val familyCode = p1 ?: "--"
        val vm = UserCenterViewModel.instance
        val content = StringFormatter.formatSafely(vm.profileData.value.family_dialog_confirm_join_content, familyCode)
        ConfirmDialog(
            vm.profileData.value.family_dialog_confirm_join_title,
            content,
            onConfirm = LaunchRequestAction(joinCode, fragment)
        ).show(fragment.requireActivity())
    }
}
