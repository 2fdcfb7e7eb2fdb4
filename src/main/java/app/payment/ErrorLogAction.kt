package app.payment

import app.binding3.ToastUtils

/**
 * Shows only the message as a toast; code and throwable are ignored.
 */
object ErrorLogAction : (Int?, Throwable?, String) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, msg: String) {
        ToastUtils.show(msg = msg)
    }
}
