/*
 * Error callback that shows the message through showError with code 0.
 */
package app.payment

import app.binding3.ToastUtils

internal object LoadingErrorHandler : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, e: Throwable?, message: String?) {
        ToastUtils.showError(0, message)
    }
}
