package app.screen.state

import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLoading
import app.databinding.CheckInRewardBinding
import app.home.CheckInViewModel
import app.home.ReceiveRewardCoroutine
import app.home.RefreshLoadingInit
import com.norvonor.net.entity.ApiResponse
import app.payment2.CheckInActivity
import model.Account

/**
 * Fills one row of the check-in reward table: the reward text, the days it needs and the claim
 * button, which is enabled while the reward is unclaimed and enough days of the month are checked
 * in. A claim (ReceiveRewardCoroutine) reloads the table, the make-up cards and the user (RefreshLoadingInit).
 */
class CheckInRewardBinder(val mActivity: CheckInActivity) : (CheckInRewardBinding, Account?, Int) -> Unit {
    override fun invoke(binding: CheckInRewardBinding, reward: Account?, position: Int) {
        reward ?: return
        binding.setStrings(UserCenterViewModel.instance)
        binding.setAccount(reward)
        binding.phoneView.text = reward.day.toString()
        val vm = mActivity.viewModel as CheckInViewModel
        val checkedDays = vm.rewardsList.value?.count { it.type != null } ?: 0
        binding.emailView.isEnabled = reward.isGet == 0 && checkedDays >= reward.day
        binding.emailView.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            vm.launchRequestWithLoading({ ReceiveRewardCoroutine(reward.id)() as ApiResponse<Any>? }, RefreshLoadingInit(vm))
        }
    }
}
