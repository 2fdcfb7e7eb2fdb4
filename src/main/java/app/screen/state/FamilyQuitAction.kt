/*
 * Shows a final confirmation dialog whose title, body and button texts all come from the current
 * profile data. Confirming invokes an AppBarOffsetListener created with the owning activity.
 */
package app.screen.state

import app.config2.UserCenterViewModel
import app.dialogs.ConfirmDialog
import app.payment2.ManageFamilyActivity

internal class FamilyQuitAction(
    private val owner: ManageFamilyActivity,
) : () -> Unit {
    override fun invoke() {
        val uc: UserCenterViewModel = UserCenterViewModel.instance
        ConfirmDialog(
            title = uc.profileData.value.family_dialog_final_confirm_title,
            content = uc.profileData.value.family_dialog_final_confirm_quit_content,
            cancelText = uc.profileData.value.c_cancel,
            confirmText = uc.profileData.value.c_confirm,
            onConfirm = owner.let(::AppBarOffsetListener),
        ).show(activity = owner)
    }
}
