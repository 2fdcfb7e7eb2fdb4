/*
 * Error callback that toasts the message and then sets the detail view model's isEmptyLive to true
 * through setIfChanged.
 */
package app.home

import app.android.setIfChanged
import app.binding3.ToastUtils

// 显示错误信息
class ErrorMessageHandler(private val viewModel: MovieDetailViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        ToastUtils.showToast(message)
        viewModel.isEmptyLive.setIfChanged(true)
    }
}
