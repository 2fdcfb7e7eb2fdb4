/*
 * Error callback that toasts only the custom message, ignoring the code and the throwable, then
 * hides the screen's loading indicator.
 */
package app.payment

import app.binding3.ToastUtils
import model.SetAccountModel

class ErrorLogLambda(private val screen: SetAccountModel) : ((Int?, Throwable?, String?) -> Unit) {
    override fun invoke(errorCode: Int?, error: Throwable?, customMessage: String?) {
        ToastUtils.showError(customMessage)
        screen.hideLoading()
    }
}
