/*
 * Callback contract for a download: percent progress, byte counts, messages and a start signal.
 */
package app.download2

interface DownloadListener {
    /** 下载进度
     */
    fun onProgress(progress: Int)

    fun onMessage(vararg msg: Any)

    /** 已下载字节和总字节  */
    fun onBytes(downloadedBytes: Long, totalBytes: Long)

    /** 开始下载  */
    fun onPrepared()
}
