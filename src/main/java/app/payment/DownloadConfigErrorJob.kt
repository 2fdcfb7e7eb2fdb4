/*
 * Coroutine block that shows the stored error's message in a toast, then hides the loading
 * indicator of the screen it was given.
 */
package app.payment

import app.binding3.ToastUtils
import kotlinx.coroutines.CoroutineScope
import model.LanguageActivity

class DownloadConfigErrorJob(private val error: Throwable, private val config: LanguageActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.show(0, error.message)
        config.hideLoading()
    }
}
