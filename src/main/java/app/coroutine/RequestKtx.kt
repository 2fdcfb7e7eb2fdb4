@file:JvmName("RequestKt")

package app.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.android.getStringFormatted
import app.controller.LoadingView
import app.controller.LoadingViewModel
import com.norvonor.R
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// =============================================================================================
//                     快速网络请求统一处理
// =============================================================================================

/**
 * 快速网络请求统一处理
 *
 * @param requestBlock 请求函数体
 * @param onStart 请求前UI处理 (不传参数则不进行UI控制)
 * @param onFinally 请求结束时UI处理：结果、错误或异常之后 (不传参数则不进行UI控制)
 * @param listenerBuilder 数据监听
 */
fun <T> CoroutineScope.launchRequestOnIO(
    requestBlock: suspend () -> ApiResponse<T>?,
    onStart: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
): Job {
    return launch {
        flow {
            emit(requestBlock.invoke())
        }.onStart {
            /**
             * 发送通知监听“请求即将开始”
             * 应用场景：动态发送loading通知
             */
            onStart?.invoke()
            // Loading is emitted before requestBlock runs, so the listener always gets Loading
            // first, then the result or Cancel.
            emit(ApiResponse.Loading())
        }.catch {
            /**
             * 如果请求执行中出现未知异常则进行最后的捕捉异常
             */
            //如果失败，发送取消事件
            emit(ApiResponse.Cancel())
        }.collect {
            // catch only sees exceptions from onStart and requestBlock, so a throw inside a
            // listener below is never turned into Cancel. onFinally runs once the request has
            // ended: before the listener of a result, an error or that Cancel.
            if (it !is ApiResponse.Loading) onFinally?.invoke()
            it?.let { safeIt ->
                val listenerBuild = ResultListenerBuilder<T>()
                listenerBuilder.invoke(listenerBuild)
                when (safeIt) {
                    is ApiResponse.Loading -> {
                        listenerBuild.onLoading()
                    }
                    is ApiResponse.Success -> {
                        listenerBuild.onSuccess.invoke(safeIt.data)
                    }
                    is ApiResponse.Error -> {
                        // throwable is null for a server error; the default handler toasts msg only
                        // when it is non-null.
                        listenerBuild.onError.invoke(safeIt.code, safeIt.throwable, safeIt.msg)
                    }
                    is ApiResponse.Cancel -> {
                        listenerBuild.onCancel()
                    }
                    // A reply returned as it came from the server: code 0 is success.
                    else -> if (safeIt.code == 0) {
                        @Suppress("UNCHECKED_CAST")
                        listenerBuild.onSuccess.invoke(safeIt.data as T)
                    } else {
                        listenerBuild.onError.invoke(safeIt.code, safeIt.error, safeIt.msg)
                    }
                }
                if (safeIt !is ApiResponse.Loading) listenerBuild.onComplete()
            }
        }
    }
}

/**
 * No onStart or onFinally, so no loading UI. Callbacks left unset fall back to the builder
 * defaults.
 */
fun <T> ViewModel.launchRequest(
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit = {}
) = viewModelScope.launchRequestOnIO(requestBlock, listenerBuilder = listenerBuilder)


/**
 * [launchRequestOnIO] in [view]'s lifecycle scope (cancelled with the screen), with no loading
 * UI; the screens' bindings call it as `RequestKt.launchRequest(screen, job, callback)`.
 */
fun <T> launchRequest(
    view: LoadingView,
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit = {}
): Job = (view as LifecycleOwner).lifecycleScope.launchRequestOnIO(requestBlock, listenerBuilder = listenerBuilder)


// =============================================================================================
//                     快速网络请求统一处理（带具备清除显示而避免内存泄漏监听，不进行UI设置）
// =============================================================================================

fun <T> LoadingView.launchRequestWithLifecycle( //带有周期监听，不进行UI控制
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
) = (this as LifecycleOwner).lifecycleScope.launchRequestOnIO(
    requestBlock,
    listenerBuilder = listenerBuilder
)


// =============================================================================================
//                     快速网络请求统一处理（带loading显示，使用ViewModel作用域）
// =============================================================================================

fun <T> LoadingViewModel.launchRequestWithLoading(
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
) = (this).run {
    // Bound to viewModelScope, so the request is cancelled with the ViewModel. hideLoading2 runs
    // through onFinally once the request has ended, whatever its result.
    viewModelScope.launchRequestOnIO(
        requestBlock,
        { showLoading2(getStringFormatted(R.string.loading), true) },
        { hideLoading2() },
        listenerBuilder
    )
}

// =============================================================================================
//                     快速网络请求统一处理（带显示状态用法监听，则进行UI控制）
//                     注：狭义UI控制——是对客户停止操作进行限制，一般是当前loading显示，不考虑键、鼠标事件拦截  （广义UI控制——是最终显示ui，请求结果ui反馈等等全部ui处理
// =============================================================================================

fun <T> LoadingView.launchRequestWithDialog(
    requestBlock: suspend () -> ApiResponse<T>?,
    loadingMessage: String = getStringFormatted(R.string.loading),
    cancelable: Boolean = true,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit = {}
) = (this as LifecycleOwner).lifecycleScope.launchRequestOnIO(
    requestBlock,
    { showLoading(loadingMessage, cancelable) },
    { hideLoading() },
    listenerBuilder
)
