package app.screen.state

import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLoading
import app.home.Displayable
import app.home.GetMemberCoroutine
import app.home.LoadingRequestInitializer
import app.home.QuitFamilyJob
import app.payment2.ManageFamilyActivity
import com.norvonor.net.entity.ApiResponse

/**
 * Leaves the family plan after the final confirmation of FamilyQuitAction: looks up the user's own
 * row of the plan's member list (by user id) and removes it, then refreshes the user and closes
 * [owner]. A failed lookup is reported like a failed removal.
 */
internal class AppBarOffsetListener(private val owner: ManageFamilyActivity) : () -> Unit {
    override fun invoke() {
        val uc = UserCenterViewModel.instance
        val userId = uc.user.value.userId
        val vm = owner.viewModel
        vm.launchRequestWithLoading(
            {
                when (val rows = GetMemberCoroutine(null)()) {
                    is ApiResponse.Success -> {
                        val row = rows.data.firstOrNull { it.userId == userId }
                        if (row == null) ApiResponse.Error(-1, null, uc.profileData.value.c_fail) as Displayable
                        else QuitFamilyJob(row.id)()
                    }
                    else -> rows as Displayable?
                }
            },
            LoadingRequestInitializer({ uc.refreshUserInfo(null); owner.finish() }, vm),
        )
    }
}
