/*
 * Success callback that toasts a fixed "Success" text and finishes the screen, whatever the result
 * value.
 */
package app.payment

import app.binding3.ToastUtils
import model.UpdatePasswordModel

class FinishAfterToastLambda(private val screen: UpdatePasswordModel) : (Any?) -> Unit {
    override fun invoke(success: Any?) {
        ToastUtils.show(0, "Success")
        screen.finish()
    }
}
