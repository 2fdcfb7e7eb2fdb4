package app.config2

import coil.request.ErrorResult
import coil.request.ImageRequest
import com.apkfuns.logutils.LogUtils

/**
 * Listener of a feedback message's video cover load (media bubble): a failed load is logged; the
 * placeholder stays.
 */
class MediaImageListener : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        LogUtils.w(result.throwable)
    }
}
