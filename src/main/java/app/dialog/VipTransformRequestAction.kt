/*
 * Configures a request listener so that its onSuccess is a DismissCallback holding the given
 * TransformVipDialog.
 */
package app.dialog

import app.coroutine.ResultListenerBuilder

class VipTransformRequestAction(private val dialog: TransformVipDialog) : (ResultListenerBuilder<Any>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<Any>) {
        p1.onSuccess = DismissCallback(dialog)
    }
}
