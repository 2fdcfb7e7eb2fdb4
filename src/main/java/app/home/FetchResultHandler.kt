/*
 * Success callback for the file upload: it stores the returned path on the model and shows a
 * failure toast if that path is blank, otherwise it posts loading state code 2.
 */
package app.home

import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import app.binding3.ToastUtils
import app.controller.LoadingState
import model.FetchResult

class FetchResultHandler(
    private val model: ContentViewModel
) : (FetchResult?) -> Unit {

    override fun invoke(result: FetchResult?) {
        LogUtils.i(result)
        // A null result and a null path both become "", so the single blank check covers both.
        val path = result?.path ?: ""
        model.currentPath = path
        if (path.isBlank()) {
            ToastUtils.showToast(R.string.fail)
        } else {
            model.loadingState.postValue(LoadingState.CodeState(2))
        }
    }
}
