/*
 * Error callback that ignores the code and throwable and shows the message as a type 0 toast.
 */
package app.home

import app.binding3.ToastUtils

// 处理错误信息
object ErrorLogHandler : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        ToastUtils.showToastOfType(0, message)
    }
}
