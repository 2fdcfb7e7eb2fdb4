/*
 * Starts a video download on the IO dispatcher and reports its progress to an
 * OnTaskDownloadListener. The download's progress callback writes the downloaded byte count into a
 * shared AtomicLong, and a Timer thread reads it every 1.5 seconds for onProgress. The caller gets
 * both the Job and the Timer and owns cancelling them.
 */
package com.common.m3u8.mp4

import app.main.MainApplication
import com.apkfuns.logutils.LogUtils
import com.common.m3u8.OnTaskDownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.home.list.DownloadFile
import app.home.list.DownloadItem
import app.net.Repository
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong

/**
 * 文件下载，用于下载视频
 */
object DownHelper {

    /**
     * 下载mp4，并每1.5秒回调一次已下载的大小
     * @param m3U8Task 下载任务
     * @return 下载任务的Job与进度定时器
     */
    fun downMp4(
        m3U8Task: DownloadItem,
        onTaskDownloadListener: OnTaskDownloadListener
    ): Pair<Job, Timer> {
        // Written by the download callback and read by the timer thread, so it uses an atomic. It
        // starts at 0, so the first tick reports 0.
        val current = AtomicLong(0L)
        val timer = Timer()
        // A delay of 0 makes the first onProgress fire at once, then every 1500 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                onTaskDownloadListener.onProgress(current.get())
            }
        }, 0, 1500)

        val job = GlobalScope.launch(Dispatchers.IO) {
            val item = m3U8Task
            // The target is movieDown/folderName under the app's external files directory.
            val folderFile = File(
                "${
                    MainApplication.getInstance().getExternalFilesDir("movieDown")?.path
                }${File.separator}${
                    item.folderName
                }"
            )
            if (!folderFile.exists()) {
                folderFile.mkdirs()
            }
            // onStart fires only after the folder exists and before the download begins.
            onTaskDownloadListener.onStart()
            // If url or name is null, the !! throws inside the coroutine before any download
            // callback runs.
            Repository.downloadVideo(m3U8Task.url!!, m3U8Task.name!!, item.bytes, folderFile.toString(),
                {max, success -> onTaskDownloadListener.onStartDownload(max.toInt(), success.toInt()) },
                {onTaskDownloadListener.onError(it); LogUtils.d("onFailure：${it.message}")},
                {total, downloadTotal, done -> current.set(downloadTotal)
                    // Both the Long sizes and their Int conversions are passed, and the last
                    // argument is always true.
                    onTaskDownloadListener.onDownloading(total, downloadTotal, total.toInt(), downloadTotal.toInt(), true) },
                {file, fileSize -> onTaskDownloadListener.onSuccess(DownloadFile().also {
                    // The DownloadFile given to onSuccess carries only fileSize.
                    it.fileSize = fileSize
                }) },
                )
        }
        return Pair(job, timer)
    }

}
