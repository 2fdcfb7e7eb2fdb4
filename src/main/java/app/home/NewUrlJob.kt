/*
 * Resolves play sources for a download item and records which URL to download. invoke stops any
 * lookup already running in VideoPlaySourceFactory, then starts one with a MovieSourceCallback.
 * The callback shares two Ref holders with the caller: selectedUrl keeps the first URL seen and
 * fallbackUrl keeps one whose key matches the item's clarity. On success the chosen URL becomes
 * the item's filePath, the item is saved, any old local file is removed and matching in-memory
 * tasks are updated. onDestroy clears both holders.
 */
package app.home

import app.home.list.DownloadItem
import app.controller.MainApplication as App
import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.k.p.frame.VideoPlaySourceFactory
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NewUrlJob(
    private val playInfo: PlayInfo,
    private val source: DownloadViewModel,
    private val fallbackUrl: Ref.ObjectRef<String>,
    private val selectedUrl: Ref.ObjectRef<String>,
    private val downloadTask: DownloadItem,
) : suspend (CoroutineScope) -> Unit {

    class MovieSourceCallback(
        private val viewModel: DownloadViewModel,
        private val fallbackUrl: Ref.ObjectRef<String>,
        private val selectedUrl: Ref.ObjectRef<String>,
        private val downloadTask: DownloadItem
    ) : MovieCallback {
        override fun onDestroy() {

        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
        }

        override fun onSuccess(videoSource: VSource?, info: PlayInfo?) {
        }

        override fun onDestroy(info: PlayInfo?) {
            // This only picks the log text; both holders are cleared either way.
            if (viewModel.isRunning.value == true) {
                LogUtils.d("onDestroy获取成功")
            } else {
                LogUtils.d("onDestroy获取失败")
            }
            // Emptied holders let the next onSuccess choose its URLs from scratch.
            fallbackUrl.element = ""
            selectedUrl.element = ""
        }

        override fun onError(info: ResCodeInfo?, s: String?) {
            val code = info?.code
            val name = info?.name
            LogUtils.d("code:${code},name:${name},description:${s}")
        }

        override fun onSuccess(videoInfo: VSource) {
            viewModel.isRunning.postValue(true)
            val source = videoInfo.source()
            source.forEach {
                // Only the first entry in the map's iteration order fills selectedUrl.
                if (selectedUrl.element.isEmpty()) {
                    selectedUrl.element = it.value
                }
                val key = it.key
                // Every matching key overwrites the last one, so the last match wins; for keys
                // "720P" and "1080P" with clarity "1080", fallbackUrl gets the 1080P URL and
                // selectedUrl the 720P one. A null clarity becomes "", which every key contains.
                if (key.contains(downloadTask.clarity.orEmpty(), ignoreCase = true)) {
                    fallbackUrl.element = it.value
                }
            }
            // With no clarity matched, filePath takes the first url.
            if (fallbackUrl.element.isEmpty()) {
                fallbackUrl.element = selectedUrl.element
            }
            downloadTask.filePath = fallbackUrl.element
            AppDatabase.movieDao().insert(downloadTask)
            val file = File(
                App.getInstance()
                    .getExternalFilesDir("movieDown")?.path, downloadTask.fileName
            )
            if (file.exists()) {
                // deleteRecursively also removes a directory of leftover pieces, not just a single
                // file.
                file.deleteRecursively()
                file.delete()
            }
            // Series match on movieId, season and episode, and films on movieId alone; items are
            // changed in place and taskList is not assigned a new value.
            viewModel.taskList.value?.forEachIndexed { index, item ->
                if (downloadTask.isSeries) {
                    if (item.movieId == downloadTask.movieId && item.season == downloadTask.season && item.episode == downloadTask.episode) {
                        item.filePath = downloadTask.filePath
                        item.status = 4
                    }
                } else {
                    if (item.movieId == downloadTask.movieId) {
                        item.filePath = downloadTask.filePath
                        item.status = 4
                    }
                }
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Any lookup still in progress is stopped before the new one starts.
        VideoPlaySourceFactory.stop()
        VideoPlaySourceFactory.getPlaySource(
            playInfo,
            MovieSourceCallback(
                source,
                fallbackUrl,
                selectedUrl,
                downloadTask
            ), null, null
        )
    }
}
