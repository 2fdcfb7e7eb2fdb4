package app.payment

import app.config2.UserCenterViewModel
import model.SetAccountModel

class ScheduleSuccessLambda(private val screen: SetAccountModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // User info is refreshed first; the toast and finish run from its callback.
        UserCenterViewModel.instance.refreshUserInfo(ShowSuccessLambda(screen))
    }
}
