/*
 * Error callback that shows only the message text as a toast.
 */
package app.config2

import app.binding3.ToastUtils

object ErrorLogger : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        ToastUtils.show(0, p3)
    }
}
