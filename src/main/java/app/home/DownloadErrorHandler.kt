package app.home

import app.binding3.ToastUtils

/** onError of the feedback attachment upload: shows the message and drops the picked file. */
class DownloadErrorHandler(private val model: ContentViewModel) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        message?.let { ToastUtils.showToast(it) }
        model.reset()
    }
}
