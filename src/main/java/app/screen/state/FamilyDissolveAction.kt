package app.screen.state

import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLoading
import app.dialogs.ConfirmDialog
import app.home.LoadingRequestConfigurer
import app.home.dissolveFamily
import app.net.Repository
import app.payment2.ManageFamilyActivity

/**
 * Shows the final confirmation before dissolving the family plan; on confirm the plan is
 * dissolved (/user/dismissFamilyVip), the user refreshed and [owner] closed.
 */
internal class FamilyDissolveAction(
    private val owner: ManageFamilyActivity,
) : () -> Unit {
    override fun invoke() {
        val uc: UserCenterViewModel = UserCenterViewModel.instance
        val vm = owner.viewModel
        ConfirmDialog(
            title = uc.profileData.value.family_dialog_final_confirm_title,
            content = uc.profileData.value.family_dialog_confirm_dissolve,
            onConfirm = {
                vm.launchRequestWithLoading(
                    { Repository.dissolveFamily() },
                    LoadingRequestConfigurer { uc.refreshUserInfo(null); owner.finish() },
                )
            },
        ).show(owner)
    }
}
