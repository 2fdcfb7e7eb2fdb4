/*
 * Routes each DownloadState emitted by downloadTo or handleDownloadError to the matching optional
 * callback, so a download flow can be collected with plain lambdas. A null callback silently drops
 * that kind of state.
 */
package app.net.base

import app.net.state.DownloadState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadResultCollector<T>(
    private val onSuccess: ((File) -> Unit)?,
    private val onProgress: ((total: Int, current: Int, percent: Float) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.Success -> onSuccess?.invoke(value.file)
            is DownloadState.Progress -> onProgress?.invoke(
                value.total, value.current, value.percent
            )

            is DownloadState.Error -> onError?.invoke(value.error)
        }
    }
}
