/*
 * Copies a response body into the file at path through buffered streams, emitting Progress after
 * every chunk read and Success once the output is flushed. A null body yields a single Error
 * instead. Read and write exceptions are not caught here.
 */
package app.net.base

import app.net.state.DownloadState
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

suspend fun FlowCollector<DownloadState>.downloadTo(
    body: ResponseBody?,
    path: String
) {
    body ?: run {
        emit(DownloadState.Error(NullPointerException("body is null")))
        return
    }
    val file = File(path)
    if (!file.exists()) {
        file.createNewFile()
    }
    val input = body.byteStream()
    input.use {
        FileOutputStream(file).use { outputStream ->
            BufferedInputStream(input).use { bufferedInput ->
                BufferedOutputStream(outputStream).use { bufferedOutput ->
                    val total = body.contentLength().toInt()
                    var current = 0
                    val buffer = ByteArray(1024 * 8)
                    var byte = 0
                    while (bufferedInput.read(buffer, 0, buffer.size)
                            .also { byte = it } != -1
                    ) {
                        bufferedOutput.write(buffer, 0, byte)
                        current += byte
                        // Percent is the share of contentLength written so far, e.g. 8192 of 16384
                        // bytes gives 0.5; an unknown length of -1 makes it negative.
                        emit(DownloadState.Progress(total, current, current.toFloat() / total))
                    }
                    // Success is emitted while the streams are still open, so flushing first
                    // ensures the file holds every byte when a collector reads it.
                    bufferedOutput.flush()
                    emit(DownloadState.Success(file))
                }
            }
        }
    }

}
