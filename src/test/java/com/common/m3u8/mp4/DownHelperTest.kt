package com.common.m3u8.mp4

import app.home.list.DownloadFile
import app.home.list.DownloadItem
import com.common.m3u8.OnTaskDownloadListener
import com.common.m3u8.utils.MUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil
import java.io.File
import java.net.URL

/** An MP4 download resumes at the bytes already on disk (HTTP Range). */
@RunWith(RobolectricTestRunner::class)
class DownHelperTest {
    private val server: BackendServer = startBackend()
    private val base = server.start(0)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aPartDownloadResumesFromItsSize() {
        val whole = URL("$base/files/sample.mp4").readBytes()
        val item = DownloadItem(videoId = 31, url = "$base/files/sample.mp4", name = "Blue Coast", fileName = "Blue Coast")
        // 100 bytes are already on disk; they are marked so a fresh download would overwrite them.
        val file = File(MUtils.getTaskDir(item.fileName), "Blue Coast.mp4")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(100) { 'x'.code.toByte() })
        item.bytes = 100

        var done: DownloadFile? = null
        var failure: Throwable? = null
        var started: Pair<Int, Int>? = null
        val (_, timer) = DownHelper.downMp4(item, object : OnTaskDownloadListener {
            override fun onStart() {}
            override fun onStartDownload(total: Int, start: Int) { started = total to start }
            override fun onDownloading(total: Long, downloaded: Long, totalInt: Int, downloadedInt: Int, running: Boolean) {}
            override fun onProgress(current: Long) {}
            override fun onSuccess(file: DownloadFile) { done = file }
            override fun onError(error: Throwable) { failure = error }
        })
        waitUntil { done != null || failure != null }
        timer.cancel()

        assertEquals(null, failure)
        assertEquals(whole.size to 100, started)
        val bytes = file.readBytes()
        assertEquals(whole.size, bytes.size)
        assertArrayEquals(ByteArray(100) { 'x'.code.toByte() }, bytes.copyOfRange(0, 100))
        assertArrayEquals(whole.copyOfRange(100, whole.size), bytes.copyOfRange(100, bytes.size))
    }
}
