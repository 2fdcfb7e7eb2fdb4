/*
 * Stores check-in reward info as the reminder view model's checkInStatus, assigned directly
 * through value.
 */
package app.home

import model.CheckInRewardInfo

class SetVideoInfoLambda(private val viewModel: ReminderViewModel) : (CheckInRewardInfo) -> Unit {
    override fun invoke(info: CheckInRewardInfo) {
        viewModel.checkInStatus.value = info
    }
}
