package com.common.m3u8

import app.home.list.DownloadItem

/**
 * Task events of [M3U8Downloader]; they arrive on the downloader's worker thread. The task's
 * state is already set when a callback runs (-1 waiting, 1 preparing, 2 downloading, 3 finished,
 * 4 failed, 5 paused).
 */
interface OnM3U8DownloadListener {
    /** Queued behind the running task. */
    fun onDownloadPending(task: DownloadItem)

    /** The playlist is being fetched. */
    fun onDownloadPrepare(task: DownloadItem)

    /** progress, bytes and speed of [task] changed. */
    fun onDownloadProgress(task: DownloadItem)

    fun onDownloadPause(task: DownloadItem)

    /** All files are on disk; for HLS the local playlist is written. */
    fun onDownloadSuccess(task: DownloadItem)

    fun onDownloadError(task: DownloadItem, error: Throwable)
}
