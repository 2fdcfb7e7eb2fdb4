/*
 * Holds the callbacks that launchRequestOnIO fills through its builder lambda and then calls for
 * each response; any callback left unset falls back to a shared default that does nothing, except
 * the error one, which toasts a non-null message.
 */
package app.coroutine

import app.binding3.ToastUtils

/**
 * 协程结果接收监听
 */
class ResultListenerBuilder<T> {
    var onSuccess: (T) -> Unit =
        DefaultOnSuccess
    var onError: (Int?, Throwable?, String?) -> Unit =
        DefaultOnError
    var onCancel: () -> Unit =
        DefaultOnCancel
    var onLoading: () -> Unit =
        DefaultOnLoading

    /** Runs after onSuccess, onError or onCancel, whichever ended the request. */
    var onComplete: () -> Unit =
        DefaultOnLoading

    /**
     * Typed on Any? so one object fits (T) -> Unit for every T, since function parameters are
     * contravariant.
     */
    private object DefaultOnSuccess : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
        }
    }

    private object DefaultOnError : (Int?, Throwable?, String?) -> Unit {
        override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
            p3?.let { ToastUtils.showToast(it) }
        }
    }

    private object DefaultOnCancel : () -> Unit {
        override fun invoke() {
        }
    }

    private object DefaultOnLoading : () -> Unit {
        override fun invoke() {
        }
    }
}
