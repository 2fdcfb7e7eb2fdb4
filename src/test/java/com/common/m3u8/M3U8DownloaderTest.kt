package com.common.m3u8

import app.download2.ClarityPicker
import app.home.DownloadViewModel
import app.home.M3u8TaskListener
import app.home.list.DownloadItem
import com.common.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil
import java.io.File

/** J34: an HLS task from the backend lands on disk with a local playlist, and its ddo row reaches state 3. */
@RunWith(RobolectricTestRunner::class)
class M3U8DownloaderTest {
    private val server: BackendServer = startBackend()
    private val base = server.start(0)

    @After
    fun stop() {
        server.stop()
    }

    private fun startTask(item: DownloadItem): DownloadViewModel {
        val vm = DownloadViewModel()
        AppDatabase.movieDao().insert(item)
        vm.taskList.value = mutableListOf(item)
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(M3u8TaskListener(vm))
        M3U8Downloader.getInstance().download(item)
        return vm
    }

    @Test
    fun anHlsTaskFinishesWithALocalPlaylist() {
        val item = DownloadItem(videoId = 21, url = "$base/files/sample.m3u8", name = "Harbor Lights",
            fileName = "Harbor Lights", clarity = "720P", state = -1)
        val vm = startTask(item)
        waitUntil { AppDatabase.movieDao().findCompletedByVideo(21) != null }

        val row = AppDatabase.movieDao().findCompletedByVideo(21)!!
        assertTrue(row.videoSize!!.endsWith("B"))
        val playlist = File(M3U8Downloader.getInstance().getM3U8Path(item.url))
        val segments = playlist.readLines().filter { !it.startsWith("#") }
        assertEquals(3, segments.size)
        assertTrue(segments.all { File(it).length() > 0 })
        waitUntil { vm.taskList.value!!.isEmpty() }

        // The player then plays the local playlist of the finished row.
        val (chosen, _) = ClarityPicker.resolveClarityOptions(row, linkedMapOf("720" to item.url!!), "s1")
        assertEquals(playlist.path, chosen.url)
        assertEquals(item.url, chosen.httpUrl)
    }

    @Test
    fun aMissingPlaylistMarksTheTaskForRetry() {
        val item = DownloadItem(videoId = 22, url = "$base/files/gone.m3u8", name = "Gone", fileName = "Gone", state = -1)
        val vm = startTask(item)
        waitUntil { vm.taskUpdate.value?.first == true }

        assertEquals(4, AppDatabase.movieDao().findUnfinishedByVideo(22)!!.state)
        assertEquals(22, vm.taskUpdate.value!!.second!!.videoId)
    }
}
