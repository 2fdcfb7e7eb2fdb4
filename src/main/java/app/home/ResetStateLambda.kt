/*
 * Success handler that refreshes the received rewards, then the reward config, then the user info.
 */
package app.home

import app.config2.UserCenterViewModel
import kotlin.jvm.internal.Lambda

internal class ResetStateLambda(
    private val viewModel: CheckInViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The result is ignored; only success triggers the refreshes.
     */
    override fun invoke(result: Any?) {
        viewModel.run {
            refreshReceivedReward()
            refreshRewardConfig()
        }
        UserCenterViewModel.instance.refreshUserInfo(null)
    }
}
