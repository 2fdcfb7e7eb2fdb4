package com.common.m3u8

import app.home.list.DownloadFile

/**
 * Callbacks of one file download (the MP4 path of [com.common.m3u8.mp4.DownHelper]), in the order
 * onStart, onStartDownload, onDownloading/onProgress (repeated), then onSuccess or onError.
 */
interface OnTaskDownloadListener {
    fun onStart()

    /** The server answered: [total] bytes in all, [start] of them already on disk. */
    fun onStartDownload(total: Int, start: Int)

    fun onDownloading(total: Long, downloaded: Long, totalInt: Int, downloadedInt: Int, running: Boolean)

    /** Bytes written so far, reported on a timer. */
    fun onProgress(current: Long)

    fun onSuccess(file: DownloadFile)

    fun onError(error: Throwable)
}
