package app.net

import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/** The download has started: [totalBytes] is the whole file, [startPos] where this part begins. */
data class DownloadFlag(val totalBytes: Long, val startPos: Long)

/** [downloadedBytes] of [totalBytes] are on disk, counting the part written before [DownloadFlag.startPos]. */
data class ProgressBody(val totalBytes: Long, val downloadedBytes: Long)

/** The whole file is written to [outputFile]. */
data class DownloadEnd(val outputFile: File, val startPos: Long)

/**
 * Writes [body] into `dirPath/name.mp4` from byte [startPosition] on (the body is the ranged reply
 * to "bytes=startPosition-"): emits [DownloadFlag], one [ProgressBody] per read, then [DownloadEnd].
 * A null body (the request already failed and was reported) emits nothing.
 */
fun DownloadBody(body: ResponseBody?, dirPath: String, name: String, startPosition: Long): Flow<Any> = flow {
    body ?: return@flow
    val file = File(dirPath, "$name.mp4")
    val totalBytes = startPosition + body.contentLength()
    emit(DownloadFlag(totalBytes, startPosition))
    body.byteStream().use { input ->
        RandomAccessFile(file, "rw").use { output ->
            output.seek(startPosition)
            val buffer = ByteArray(8 * 1024)
            var downloaded = startPosition
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
                downloaded += read
                emit(ProgressBody(totalBytes, downloaded))
            }
        }
    }
    emit(DownloadEnd(file, startPosition))
}
