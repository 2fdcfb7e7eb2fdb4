/*
 * Sets up a request's result listener so success goes to a SuccessCallbackHandler that holds the
 * retry action, and errors go to ShowFailureToast.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.coroutine.setOnError

/**
 * 加载数据配置回调
 */
class LoadingRequestConfigurer(private val onRetry: () -> Unit) : (ResultListenerBuilder<Any?>) -> Unit {
    override fun invoke(t: ResultListenerBuilder<Any?>) {
        t.onSuccess = SuccessCallbackHandler(onRetry)
        t.setOnError(ShowFailureToast)
    }
}
