package app.home

import app.config2.AppConfig
import app.coroutine.launchRequest
import app.binding3.ToastUtils

class ReloadOnSuccessHandler(
    private val loading: (() -> Unit)?,
    private val viewModel: ActionCallbackHolder
) : (String?) -> Unit {
    override fun invoke(str: String?) {
        val userBean = AppConfig.instance.userInfoState.value
        ToastUtils.showText(0, userBean.c_success)
        // Without a callback, shows loading and refetches member info itself; with one, the
        // callback replaces that reload.
        if (this.loading == null) {
            viewModel.loadingState.value = true
            viewModel.launchRequest(GetMemberCoroutine(null), ReloadLoader(this.viewModel))
        } else this.loading.invoke()
    }
}
