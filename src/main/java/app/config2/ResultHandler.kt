package app.config2

import app.binding3.ToastUtils

/**
 * The end of a purchase started on the A VIP tab: a paid order refreshes the user (the server has
 * made them VIP); either way the message is shown.
 */
class ResultHandler(private val fragment: VipFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        if (code == 0) {
            UserCenterViewModel.instance.refreshUserInfo(null)
        }
        ToastUtils.show(0, msg)
    }
}
