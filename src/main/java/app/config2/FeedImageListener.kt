package app.config2

import coil.request.ErrorResult
import coil.request.ImageRequest
import com.apkfuns.logutils.LogUtils

/**
 * Listener of a feedback notice's video cover load: a failed load is logged; the placeholder
 * stays.
 */
class FeedImageListener : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        LogUtils.w(result.throwable)
    }
}
