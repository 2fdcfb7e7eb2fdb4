/*
 * Base view model that requests the loading dialog through the loadingState LiveData, which
 * BaseBindingFragment observes. The show and hide methods set the value directly on the main
 * thread and post it from any other thread. Subclasses can therefore call them from any thread,
 * including coroutines started by launchInViewModelScope.
 */
package app.controller

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.getStringFormatted
import com.norvonor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class LoadingViewModel : ViewModel() {

    private val map by lazy { LinkedHashMap<Any, Any?>() }

    val loadingState =
        MutableLiveData<LoadingState>()

    protected fun launchInViewModelScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch(context, start, block)
    }

    fun hideLoading2() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingState.value = LoadingState.Hidden
            return
        }
        // postValue delivers later on the main thread and keeps only the latest value, so a show
        // followed quickly by this hide may reach observers as Hidden alone.
        loadingState.postValue(LoadingState.Hidden)
    }

    fun showLoading2(msg: String, cancelable: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingState.value = LoadingState.ShowLoading(msg, cancelable)
            return
        }
        loadingState.postValue(LoadingState.ShowLoading(msg, cancelable))
    }


    protected fun showDefaultLoading(msg: String = getStringFormatted(R.string.loading), cancelable: Boolean = true) {
        showLoading2(msg, cancelable)
    }
}
