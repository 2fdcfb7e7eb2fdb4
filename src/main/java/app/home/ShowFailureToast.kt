/*
 * Error callback that shows the message as a type 1 toast. Code 65 instead shows the family text
 * from the UserCenterViewModel language pack.
 */
package app.home

import app.binding3.ToastUtils
import app.config2.UserCenterViewModel

// 显示失败提示
object ShowFailureToast : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        val toast = if (code == 65) {
            UserCenterViewModel.instance.languagePack.value.family_toast_can_not_dissolve_not_expire
        } else {
            message
        }
        ToastUtils.showToastOfType(1, toast)
    }
}
