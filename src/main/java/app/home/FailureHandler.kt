/*
 * Failure callback that shows the message as a toast and posts Pair(true, 1001) to errorEvent; the
 * code and throwable are ignored.
 */
package app.home

import app.binding3.ToastUtils

class FailureHandler(private val viewModel: MovieDetailViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(integer: Int?, e: Throwable?, message: String?) {
        ToastUtils.show(0, message)
        viewModel.errorEvent.postValue(Pair(true, 1001))
    }
}
