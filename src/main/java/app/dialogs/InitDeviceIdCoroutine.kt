/*
 * Reads the DRM device id on the IO dispatcher and stores it in AppConfig. It also becomes the
 * third-party user id while the current userId is 0.
 */
package app.dialogs

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initDeviceId() {
    val deviceId = withContext(Dispatchers.IO) {
        // Only the deviceId read is wrapped, and a failed or null read becomes an empty string.
        DrmClient.initialize().runCatching { DrmClient.deviceId }.getOrNull().orEmpty()
    }
    AppConfig.instance.deviceId = deviceId
    UserCenterViewModel.instance.let { vm ->
        if (vm.user.value.userId == 0) {
            vm.setThirdUserId(deviceId)
        }
    }
}
