/*
 * Handles Enter in the search input on key release. A blank or null search text is ignored. If the
 * input box is empty, the keyword is filled in instead of searched. One fixed keyword shows a
 * debug summary in a toast, and any other keyword starts a search.
 */
package app.screen.state

import android.view.KeyEvent
import android.view.View
import app.binding3.ToastUtils
import app.binding3.TouchListeners
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.payment2.SearchActivity

internal class KeyEnterListener(
    private val owner: SearchActivity,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val c: SearchActivity = owner
        when (keyCode) {
            // Only ACTION_UP is acted on, so one press runs this once rather than on both down and
            // up.
            KeyEvent.KEYCODE_ENTER -> if (event.action == KeyEvent.ACTION_UP) c.getViewModel()
                .getSearchText()?.takeIf { !it.isBlank() }?.let { keyword: String ->
                    if (c.getViewModel().inputText.value.isNullOrBlank()) {
                        // 输入框为空时，直接填入关键词
                        c.setSearchText(keyword)
                    } else if (keyword == "@internalDevInfo@") {
                        // 显示内部调试信息
                        val logInfo = buildString {
                            // The placeholder URL is shown only when no API URL is configured.
                            val api = AppConfig.instance.getApiUrl() ?: "https://api.example"
                            val uc = UserCenterViewModel.instance
                            val userId = uc.user.value.userId
                            val token = uc.user.value.token
                            val isVip = uc.user.value.isVip()
                            val gaid = AppConfig.instance.getGaid2()
                            val devid = AppConfig.instance.getDeviceId2()
                            append("api: $api\n")
                            append("userId: $userId\n")
                            append("token: $token\n")
                            append("isVip: $isVip\n")
                            append("gaid: $gaid\n")
                            append("deviceId: $devid\n")
                            append("iVersion: 2009")
                        }
                        // The keyboard is hidden after the toast only if the binding and its
                        // window token are still present.
                        ToastUtils.show(1, logInfo)
                        c.binding?.searchInput?.windowToken?.let {
                            TouchListeners.hideKeyboard(it)
                        }
                    } else {
                        c.startSearch(keyword)
                    }
                }
        }
        // Always returns false, so the key event is never consumed and default handling continues.
        return false
    }
}
