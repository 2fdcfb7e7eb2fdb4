/*
 * Decides the next startup step from the language config reply. A reply marked isB clears the user
 * center's initialized flag and computes a version number. Depending on showDialog and stored
 * settings, it then starts a referrer coroutine, requests campaign data, downloads the config, or
 * finishes with the VIP flag false. Any other reply sets the VIP flag and initialized to true and
 * clears the startup error.
 */
package app.config2

import androidx.lifecycle.viewModelScope
import app.coroutine.launchRequest
import kotlinx.coroutines.launch
import com.apkfuns.logutils.LogUtils
import model.AppConfig2

class ModResultHandler(
    private val viewModel: StartupViewModel,
    private val showDialog: Boolean
) : (AppConfig2?) -> Unit {
    override fun invoke(wg: AppConfig2?) {
        if (wg != null && wg.isB) {
            UserCenterViewModel.instance.run {

                initialized = false

                // For example, e of 5 gives 108005. This number is used both as the request id and
                // as the config version compared below.
                val num = wg.e + 108000
                val a2 = AppConfig.instance
                // The dialog path needs isInB false and showDialog true. mod must then be
                // non-null, or the !! throws.
                if (!a2.isInB && showDialog) {
                    val mod = wg.mod!!
                    val intValue = a2.installAwarded.toInt()
                    LogUtils.i(intValue)
                    // Zero launches ReferrerLoadCoroutine in the view model's scope. Any other
                    // value requests campaign data handled through ModRequestLauncher.
                    if (intValue == 0) {
                        viewModel.viewModelScope.launch(
                            block = ReferrerLoadCoroutine(
                                num,
                                mod,
                                null,
                                viewModel
                            )
                        )
                    } else {
                        viewModel.launchRequest(
                            CampaignFetchCoroutine(),
                            ModRequestLauncher(num, mod, viewModel)
                        )
                    }
                } else if (a2.tb2 == null || a2.configVersion2 != num || a2.configVersion2 <= 1000) {
                    // Downloads again when tb2 is missing, the stored version differs from the
                    // computed number, or it is 1000 or less.
                    StartupViewModel.downloadConfig(num, wg.mod!!, viewModel)
                } else {
                    // The stored version already matches, for example 108005 with e of 5, so no
                    // download happens.
                    vipChangedLive.value = false
                    StartupViewModel.clearError(viewModel)
                }
            }
        } else {
            // A null reply, or one whose isB is false, takes this path.
            UserCenterViewModel.instance.run {
                vipChangedLive.value = true
                initialized = true
                StartupViewModel.clearError(viewModel)
            }
        }
    }
}
