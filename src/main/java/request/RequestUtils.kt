package request

import androidx.lifecycle.ViewModel
import app.coroutine.ResultListenerBuilder
import app.coroutine.launchRequestOnIO
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.Job

/** Requests made on behalf of a view model (in its scope, on IO). */
object RequestUtils {
    /** Runs [request] in [viewModel]'s scope; [listener] sets the result callbacks. */
    fun <T> launch(
        viewModel: ViewModel,
        request: suspend () -> ApiResponse<T>?,
        listener: (ResultListenerBuilder<T>) -> Unit,
    ): Job = viewModel.launchRequestOnIO(request) { listener(this) }
}
