package app.config2

import app.binding3.NonNullLiveData
import app.coroutine.ResultListenerBuilder
import model.RemoteConfig

/**
 * Applies the A face's settings ([AConfigFetchCoroutine]): "show_banner_ad" turns the banner ads
 * on ([UserCenterViewModel.processingFlag]), "show_native_ad" the native ads of the lists
 * ([UserCenterViewModel.retryFlag]), "show_vip_badge" the badge on the VIP tab; a value of "1" is
 * on, anything else or a missing row off.
 */
class AdConfigLoader(private val viewModel: UserCenterViewModel) : (ResultListenerBuilder<List<RemoteConfig>>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<List<RemoteConfig>>) {
        p1.onSuccess = { rows ->
            val values = rows.orEmpty().associate { it.key to it.value }
            update(viewModel.processingFlag, values["show_banner_ad"] == "1")
            update(viewModel.retryFlag, values["show_native_ad"] == "1")
            update(viewModel.showBadgeLive, values["show_vip_badge"] == "1")
        }
    }

    /** Only a change is set, so the observers (the home lists reload on retryFlag) see changes only. */
    private fun update(flag: NonNullLiveData<Boolean>, on: Boolean) {
        if (flag.value != on) flag.value = on
    }
}
