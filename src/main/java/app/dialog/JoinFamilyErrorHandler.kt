package app.dialog

import app.binding3.ToastUtils

class JoinFamilyErrorHandler(private val fragment: JoinDialog) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        // Code 61 (no places left) and 62 (wrong code) set dialog states; any other code toasts p3.
        when (p1) {
            61 -> fragment.noTimesLeft.value = true
            62 -> fragment.codeError.value = true
            else -> ToastUtils.toast(0, p3)
        }
    }
}
