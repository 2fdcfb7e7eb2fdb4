/*
 * Logs a download failure and forwards it to the collector as DownloadState.Error.
 */
package app.net.base

import app.net.state.DownloadState
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DownloadState>.handleDownloadError(e: Throwable) {
    LogUtils.e("Download Fail: $e")
    emit(DownloadState.Error(e))
}
