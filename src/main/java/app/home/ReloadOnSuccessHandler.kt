/*
 * On success, shows the profile's success text as a toast. It then runs the supplied callback, or,
 * when none was given, marks the view model busy and launches a member reload whose listener is
 * set up by ImageRequestConfigurator.
 */
package app.home

import app.config2.UserCenterViewModel
import app.coroutine.launchRequest
import app.binding3.ToastUtils

class ReloadOnSuccessHandler(
    private val loading: (() -> Unit)?,
    private val viewModel: ActionCallbackHolder
) : (Any?) -> Unit {
    override fun invoke(str: Any?) {
        val userBean = UserCenterViewModel.instance.profileData.value
        ToastUtils.showText(0, userBean.c_success)
        if (this.loading == null) {
            // Busy is set before the launch so the loading state is on while the member request
            // runs.
            viewModel.isBusy.value = true
            viewModel.launchRequest({ GetMemberCoroutine()() }, ImageRequestConfigurator(this.viewModel))
        } else this.loading.invoke()
    }
}
