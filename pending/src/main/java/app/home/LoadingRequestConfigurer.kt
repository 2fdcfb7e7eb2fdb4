package app.home

import app.coroutine.ResultListenerBuilder

/**
 * 加载数据配置回调
 */
class LoadingRequestConfigurer(private val onRetry: () -> Unit) : (ResultListenerBuilder) -> Unit {
    override fun invoke(t: ResultListenerBuilder) {
        t.onSuccess = SuccessCallbackHandler(onRetry)
        t.setOnError(ShowFailureToast)
    }
}
