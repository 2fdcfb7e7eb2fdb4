/*
 * Installs a SuccessHandler bound to the reset-password activity as the request builder's success
 * callback, skipping a null builder.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.ResetPasswordActivity

class LoadingRequestInit(private val activity: ResetPasswordActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val builder = value as ResultListenerBuilder<Any?>?
        builder?.onSuccess = SuccessHandler(activity)
    }
}
