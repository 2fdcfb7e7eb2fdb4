/*
 * Updates the user view model whenever the session changes. isEmpty is true only when the device
 * and the account are both VIP, and the message text is chosen by login state from the profile
 * data.
 */
package app.home

import androidx.lifecycle.Observer
import app.config2.UserCenterViewModel
import model.UserSession

class VipStateObserver(private val viewModel: UserViewModel) : Observer<UserSession> {
    override fun onChanged(it: UserSession) {
        viewModel.isEmpty.value = it.isDeviceVip && it.isVip()
        viewModel.message.value = if (it.isLogin()) UserCenterViewModel.instance.profileData.value.home_transform_vip
        else UserCenterViewModel.instance.profileData.value.home_transform_vip_not_login
    }
}
