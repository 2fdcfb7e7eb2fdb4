package app.net.state

import java.io.File

/** What a file download reports while it streams: progress, then the file or the error. */
sealed class DownloadState {

    class Success(val file: File) : DownloadState()

    /** [percent] is current / total. */
    class Progress(val total: Int, val current: Int, val percent: Float) : DownloadState()

    class Error(val error: Throwable) : DownloadState()
}
