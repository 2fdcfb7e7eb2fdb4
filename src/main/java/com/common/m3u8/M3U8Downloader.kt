package com.common.m3u8

import app.home.list.DownloadFile
import app.home.list.DownloadItem
import com.common.m3u8.mp4.DownHelper
import com.common.m3u8.utils.MUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Downloads tasks one after another: an HLS stream (playlist, then its segments into the task's
 * folder and a local playlist `local.m3u8` pointing at them), or an MP4 through [DownHelper].
 * Segments already on disk are kept, so a restarted task resumes. [download] on the running or a
 * queued task pauses it.
 */
class M3U8Downloader private constructor() {

    private val client = OkHttpClient()
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private val jobs = HashMap<String, Job>()
    private var listener: OnM3U8DownloadListener? = null

    fun setOnM3U8DownloadListener(listener: OnM3U8DownloadListener?) {
        this.listener = listener
    }

    /** The local playlist of the HLS task whose stream URL is [key]. */
    fun getM3U8Path(key: String?): String = MUtils.getSaveFileDirName(key) + File.separator + LOCAL_M3U8

    /** True while [item] runs or waits in the queue. */
    @Synchronized
    fun isActive(item: DownloadItem): Boolean = jobs[keyOf(item)]?.isActive == true

    /** Queues [item]; if it already runs or waits, pauses it instead (state 5). */
    @Synchronized
    fun download(item: DownloadItem) {
        val key = keyOf(item)
        val running = jobs[key]
        if (running != null && running.isActive) {
            running.cancel()
            jobs.remove(key)
            item.state = 5
            item.speed = 0
            listener?.onDownloadPause(item)
            return
        }
        item.state = -1
        listener?.onDownloadPending(item)
        val job = scope.launch {
            try {
                run(item)
                item.state = 3
                item.progress = 1f
                item.speed = 0
                listener?.onDownloadSuccess(item)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                synchronized(this@M3U8Downloader) { ensureActive(); item.state = 4 }
                item.speed = 0
                listener?.onDownloadError(item, e)
            } finally {
                synchronized(this@M3U8Downloader) {
                    if (jobs[key] === coroutineContext[Job]) jobs.remove(key)
                }
            }
        }
        jobs[key] = job
    }

    /** Stops the tasks of [items] and deletes their folders. */
    fun cancelAndDelete(items: List<DownloadItem>, listener: OnDeleteTaskListener?) {
        listener?.onStart()
        try {
            synchronized(this) {
                items.forEach { jobs.remove(keyOf(it))?.cancel() }
            }
            var ok = true
            items.forEach {
                val dir = MUtils.getTaskDir(it.fileName)
                if (dir.exists() && !dir.deleteRecursively()) ok = false
            }
            if (ok) listener?.onSuccess() else listener?.onFail()
        } catch (e: Throwable) {
            listener?.onError(e)
        }
    }

    private suspend fun run(item: DownloadItem) {
        val url = item.url ?: throw IOException("no url")
        item.state = 1
        listener?.onDownloadPrepare(item)
        val dir = MUtils.getTaskDir(item.fileName)
        dir.mkdirs()
        item.file = DownloadFile(dir)
        if (url.contains(".mp4", true)) downMp4(item) else downM3u8(item, url, dir)
    }

    private suspend fun downM3u8(item: DownloadItem, url: String, dir: File) {
        val context = kotlin.coroutines.coroutineContext
        var playlistUrl = url
        var lines = fetchText(playlistUrl).lines()
        // A master playlist: take the variant of the highest bandwidth.
        if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) {
            val variant = lines.indices
                .filter { lines[it].startsWith("#EXT-X-STREAM-INF") }
                .maxByOrNull { BANDWIDTH.find(lines[it])?.groupValues?.get(1)?.toLong() ?: 0L }!!
            val uri = lines.drop(variant + 1).first { it.isNotBlank() && !it.startsWith("#") }.trim()
            playlistUrl = resolve(playlistUrl, uri)
            lines = fetchText(playlistUrl).lines()
        }
        val segments = lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { it.trim() }
        if (segments.isEmpty()) throw IOException("empty playlist $playlistUrl")
        val started = System.currentTimeMillis()
        var fetched = 0L
        var bytes = 0L
        val local = StringBuilder()
        var index = 0
        for (line in lines) {
            val text = line.trim()
            if (text.isEmpty() || text.startsWith("#")) {
                if (text.isNotEmpty()) local.append(text).append('\n')
                continue
            }
            val file = File(dir, "$index.ts")
            if (!file.exists() || file.length() == 0L) {
                val part = File(dir, "$index.ts.part")
                fetchToFile(resolve(playlistUrl, text), part)
                if (!part.renameTo(file)) throw IOException("cannot write $file")
                fetched += file.length()
            }
            bytes += file.length()
            local.append(file.path).append('\n')
            index++
            item.downloadedSize = bytes
            item.progress = index.toFloat() / segments.size
            // A pause (state 5) set while the segment was fetched stands: the task reports nothing more.
            synchronized(this) { context.ensureActive(); item.state = 2 }
            val seconds = (System.currentTimeMillis() - started) / 1000.0
            item.speed = if (seconds > 0) (fetched / seconds).toLong() else fetched
            listener?.onDownloadProgress(item)
        }
        File(dir, LOCAL_M3U8).writeText(local.toString())
    }

    private suspend fun downMp4(item: DownloadItem) = suspendCancellableCoroutine<Unit> { cont ->
        val handle = DownHelper.downMp4(item, object : OnTaskDownloadListener {
            var started = 0L
            var startBytes = 0L

            override fun onStart() {}

            override fun onStartDownload(total: Int, start: Int) {
                item.state = 2
                started = System.currentTimeMillis()
                startBytes = start.toLong()
            }

            override fun onDownloading(total: Long, downloaded: Long, totalInt: Int, downloadedInt: Int, running: Boolean) {
                item.downloadedSize = downloaded
                item.progress = if (total > 0) downloaded.toFloat() / total else 0f
                val seconds = (System.currentTimeMillis() - started) / 1000.0
                item.speed = if (seconds > 0) ((downloaded - startBytes) / seconds).toLong() else downloaded - startBytes
            }

            override fun onProgress(current: Long) {
                if (item.state == 2) listener?.onDownloadProgress(item)
            }

            override fun onSuccess(file: DownloadFile) {
                item.file?.fileSize = file.fileSize
                if (cont.isActive) cont.resume(Unit)
            }

            override fun onError(error: Throwable) {
                if (cont.isActive) cont.resumeWithException(error)
            }
        })
        cont.invokeOnCancellation {
            handle.first.cancel()
            handle.second.cancel()
        }
        handle.first.invokeOnCompletion {
            handle.second.cancel()
            if (cont.isActive) cont.resumeWithException(it ?: IOException("download ended early"))
        }
    }

    private suspend fun fetchText(url: String): String {
        kotlin.coroutines.coroutineContext.ensureActive()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} $url")
            return response.body!!.string()
        }
    }

    private suspend fun fetchToFile(url: String, file: File) {
        kotlin.coroutines.coroutineContext.ensureActive()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} $url")
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }

    private fun resolve(base: String, uri: String): String =
        base.toHttpUrl().resolve(uri)?.toString() ?: throw IOException("bad uri $uri")

    private fun keyOf(item: DownloadItem): String = "${item.videoId}_${item.seasonIndex}_${item.epsIndex}"

    companion object {
        /** The local playlist's name inside a task's folder. */
        const val LOCAL_M3U8 = "local.m3u8"

        private val BANDWIDTH = Regex("BANDWIDTH=(\\d+)")

        private val INSTANCE by lazy { M3U8Downloader() }

        @JvmStatic
        fun getInstance(): M3U8Downloader = INSTANCE
    }
}
