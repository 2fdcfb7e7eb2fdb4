/*
 * Configures the result listener so that success toasts and finishes the screen through
 * FinishAfterToastLambda.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import model.UpdatePasswordModel

class SetResultLambda(private val screen: UpdatePasswordModel) : (ResultListenerBuilder<out Any?>) -> Unit {
    override fun invoke(block: ResultListenerBuilder<out Any?>) {
        block.onSuccess = FinishAfterToastLambda(screen)
    }
}
