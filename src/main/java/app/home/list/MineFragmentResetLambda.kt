/*
 * Clears the first-share config flag and the fragment's VIP value, updates reminder visibility,
 * then logs a share tagged "mine".
 */
package app.home.list

import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.UserCenterViewModel

class MineFragmentResetLambda(private val fragment: MineFragment) : Function0<Unit> {
    override fun invoke() {
        AppConfig.instance.isFirstMineShare = false
        fragment.viewModel.isVip.value = false
        UserCenterViewModel.instance.updateReminderVisibility()
        AnalyticsTracker.trackShare("mine", null, null)
    }
}
