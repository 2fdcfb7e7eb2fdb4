/*
 * Error callback that toasts only the message, ignoring code and throwable.
 */
package app.payment

import app.binding3.ToastUtils

internal object ErrorToastHandler : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, e: Throwable?, message: String?) {
        ToastUtils.showMessage(message)
    }
}
