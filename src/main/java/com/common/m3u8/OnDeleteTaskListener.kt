package com.common.m3u8

/** Callbacks of [M3U8Downloader.cancelAndDelete]. */
interface OnDeleteTaskListener {
    fun onStart()

    fun onSuccess()

    fun onFail()

    fun onError(throwable: Throwable?)
}
