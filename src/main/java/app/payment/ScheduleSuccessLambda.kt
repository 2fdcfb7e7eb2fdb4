package app.payment

import app.config2.UserCenterViewModel
import model.SetAccountModel

class ScheduleSuccessLambda(private val screen: SetAccountModel) : (Any?) -> Unit {
    override fun invoke(success: Any?) {
        // User info is refreshed first; the toast and finish run from its callback.
        UserCenterViewModel.instance.refreshUserInfo(ShowSuccessLambda(screen))
    }
}
