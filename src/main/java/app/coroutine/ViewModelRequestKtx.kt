package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** [launchRequestOnIO] in this view model's scope (cancelled when it is cleared). */
fun <T> ViewModel.launchRequestOnIO(
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
): Job = viewModelScope.launchRequestOnIO(requestBlock, listenerBuilder = listenerBuilder)

/** [launchRequestOnIO] in [viewModel]'s scope. */
@JvmName("launchRequestOnIOIn")
fun <T> launchRequestOnIO(
    viewModel: ViewModel,
    requestBlock: suspend () -> ApiResponse<T>?,
    listenerBuilder: ResultListenerBuilder<T>.() -> Unit
): Job = viewModel.viewModelScope.launchRequestOnIO(requestBlock, listenerBuilder = listenerBuilder)

/** Runs [block] on the IO dispatcher in [viewModel]'s scope. */
fun launchRequestOnIO(viewModel: ViewModel, block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit): Job =
    viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { block(this) }
