package app.dialog

import app.binding3.ToastUtils

class JoinFamilyErrorHandler(private val fragment: JoinDialog) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        // Codes 61 and 62 set dialog states; any other code toasts p3.
        when (p1) {
            61 -> fragment.alreadyMemberState.value = true
            62 -> fragment.pendingReviewState.value = true
            else -> ToastUtils.toast(0, p3)
        }
    }
}
