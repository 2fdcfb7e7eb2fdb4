/*
 * Handles a version check result: turns the remote config list into a map, and when its version
 * exceeds 108 launches the update dialog once the activity is resumed; otherwise it may toast the
 * latest-version text.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import app.binding3.ToastUtils
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import model.RemoteConfig

class VersionCheckHandler(
    private val fragment: BaseBindingActivity<*, *>,
    private val autoShow: Boolean,
    private val showOnError: Boolean
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val configList = value as List<RemoteConfig>?
        val info =
            configList?.takeIf { it.isNotEmpty() }?.let { RemoteConfig.toMap(it) }
        // A missing version key yields 0, which takes the latest-version branch.
        val version = info?.get("version")?.toInt() ?: 0
        if (info != null) {
            if (version > 108) {
                // Without autoShow the dialog appears only while CacheManager.hasShown is false;
                // the flag is set right after launching, before the coroutine runs.
                if (!CacheManager.hasShown || autoShow) {
                    fragment.lifecycleScope.launchWhenResumed {
                        CheckUpdateSuspend(info, fragment).invoke()
                    }
                    CacheManager.hasShown = true
                }
            } else {
                // A version of 108 or less and a null or empty config both toast the same text,
                // and only when showOnError is true.
                if (showOnError) ToastUtils.show(
                    0,
                    UserCenterViewModel.instance.profileData.value.settings_latest_version
                )
            }
        } else {
            if (showOnError) ToastUtils.show(
                0,
                UserCenterViewModel.instance.profileData.value.settings_latest_version
            )
        }
    }
}
