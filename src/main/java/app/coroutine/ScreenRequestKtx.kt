package app.coroutine

import androidx.lifecycle.lifecycleScope
import app.controller.LoadingView
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The request launchers in the call form the account and feedback screens use: the screen (or
// scope) passed first instead of as the receiver.

/** [LoadingView.launchRequestWithLifecycle] for [view]. */
fun <T> launchRequestWithLifecycle(
    view: LoadingView,
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
): Job = view.launchRequestWithLifecycle(requestBlock, listenerBuilder)

/** [launchRequestOnIO] in [view]'s lifecycle scope, with no loading UI. */
fun <T> launchRequestOnIO(
    view: LoadingView,
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
): Job = view.lifecycleScope.launchRequestOnIO(requestBlock, listenerBuilder = listenerBuilder)

/** [CoroutineScope.launchRequestOnIO] in [scope]. */
fun <T> launchRequestOnIO(
    scope: CoroutineScope,
    requestBlock: suspend () -> ApiResponse<T>?,
    onStart: (() -> Unit)?,
    onFinally: (() -> Unit)?,
    listenerBuilder: (ResultListenerBuilder<T>) -> Unit
): Job = scope.launchRequestOnIO(requestBlock, onStart, onFinally, listenerBuilder)

/** Sets [ResultListenerBuilder.onError] (the setter call form). */
fun <T> ResultListenerBuilder<T>.setOnError(handler: (Int?, Throwable?, String?) -> Unit) {
    onError = handler
}
