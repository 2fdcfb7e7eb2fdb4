package com.common.m3u8

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.screen.state.DownloadListFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import androidx.fragment.app.FragmentActivity
import app.binding2.DialogIconBinding
import app.config2.AppConfig
import app.dialog.JoinVipDialog
import app.dialogs.ConfirmDialog
import app.download2.ClarityPicker
import app.home.DownloadViewModel
import app.home.M3u8TaskListener
import app.home.list.DownloadItem
import app.main.SdkSetup
import app.payment2.M3u8DownloadActivity
import app.payment2.PlayerLauncher
import app.ui.PlayerActivity
import com.common.database.AppDatabase
import com.facebook.FacebookSdk
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.settle
import testing.startBackend
import testing.tap
import ui.shownChild
import testing.waitUntil
import java.io.File
import java.time.Duration

/** An HLS task from the backend lands on disk with a local playlist, and its ddo row reaches state 3; a failed task's retry. */
@RunWith(RobolectricTestRunner::class)
class M3U8DownloaderTest {
    private val server: BackendServer = startBackend()
    private val base = server.start(0)

    @Before
    fun setUp() {
        // Test setup: the SDKs the launch screen starts (the download screen reports to Facebook's analytics).
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    private var slow: HttpServer? = null

    /** Set to make the slow server's segments fail once they have taken their time. */
    @Volatile private var segmentsFail = false

    @After
    fun stop() {
        server.stop()
        slow?.stop(0)
    }

    /**
     * A server on this machine that sends a 2 MB MP4 slowly, 8 KB every 50 ms (/slow.mp4), and an HLS stream of 8 segments
     * that take 300 ms each (/slow.m3u8); returns its base URL.
     */
    private fun slowServer(): String {
        val size = 2_000_000L
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { slow = it }
        http.createContext("/slow.mp4") { ex ->
            val from = ex.requestHeaders.getFirst("Range")?.substringAfter("=")?.substringBefore("-")?.toLongOrNull() ?: 0L
            ex.sendResponseHeaders(if (from > 0) 206 else 200, size - from)
            runCatching {
                ex.responseBody.use { out ->
                    for (at in from until size step 8192) { out.write(ByteArray(minOf(8192L, size - at).toInt())); out.flush(); Thread.sleep(50) }
                }
            }
        }
        http.createContext("/slow.m3u8") { ex ->
            val playlist = "#EXTM3U\n" + (0 until 8).joinToString("") { "#EXTINF:4,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
            ex.sendResponseHeaders(200, playlist.length.toLong())
            ex.responseBody.use { it.write(playlist.toByteArray()) }
        }
        http.createContext("/seg") { ex ->
            Thread.sleep(300)
            if (segmentsFail) return@createContext ex.sendResponseHeaders(500, -1).also { ex.close() }
            ex.sendResponseHeaders(200, 4096)
            runCatching { ex.responseBody.use { it.write(ByteArray(4096)) } }
        }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        return "http://127.0.0.1:${http.address.port}"
    }

    /** The row of task [videoId] on the download [screen]'s downloading tab, scrolled to as a person would. */
    private class Row(private val screen: M3u8DownloadActivity, private val videoId: Int) {
        private val rows = screen.supportFragmentManager.fragments.filterIsInstance<DownloadListFragment>().single().binding!!.recyclerView
        // Tasks that earlier tests left unfinished are listed too: the person scrolls to this one.
        fun position() = screen.getViewModel2().taskList.value?.indexOfFirst { it.videoId == videoId } ?: -1
        fun view(): View? {
            if (position() >= 0) rows.scrollToPosition(position())
            settle()
            return rows.findViewHolderForAdapterPosition(position())?.itemView
        }
        fun progress() = view()?.findViewById<ProgressBar>(com.b.R.id.progressBar)?.progress ?: 0
        fun shows(test: (String) -> Boolean) = view()?.shownChild { it is TextView && test(it.text.toString()) } != null
        fun tap() = testing.tap(view()!!)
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

    @Test
    fun thePlayersDownloadButtonDownloadsTheServedMovieIntoMovieDown() {
        AppConfig.downloadCount = 0
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, 2)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitUntil { player.get().viewModel.playUrl.isNotEmpty() }

        // A user without VIP confirms one of the free downloads.
        player.get().findViewById<View>(com.b.R.id.downloadView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        player.get().supportFragmentManager.fragments.filterIsInstance<JoinVipDialog>().single().binding!!.btnConfirm.performClick()
        Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(player.get()).nextStartedActivity).setup()
        waitUntil { AppDatabase.movieDao().findCompletedByVideo(2) != null }
        player.pause().stop().destroy()

        val playlist = File(M3U8Downloader.getInstance().getM3U8Path(AppDatabase.movieDao().findCompletedByVideo(2)!!.url))
        assertEquals(File(RuntimeEnvironment.getApplication().getExternalFilesDir("movieDown"), "Iron Circuit"), playlist.parentFile)
        assertEquals(3, playlist.readLines().filter { !it.startsWith("#") }.count { File(it).length() > 0 })

        // Offline, as the finished tab opens it: the player plays the local playlist.
        PlayerActivity.start(host, 2, isFromDown = true)
        val offline = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val played = GSYVideoView::class.java.getDeclaredField("mOriginUrl").apply { isAccessible = true }
        waitUntil { played.get(offline.get().playerView()) == playlist.path }
        offline.pause().stop().destroy()
    }

    @Test
    fun anMp4RowShowsItsProgressAndSpeedWhileItRunsAndPausedWhenTapped() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerLauncher().launch(1, host, DownloadItem(videoId = 24, url = "${slowServer()}/slow.mp4", name = "Slow Coast", fileName = "Slow Coast"))
        val screen = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val row = Row(screen, 24)

        // While it downloads, the row's progress moves and it shows a speed.
        waitUntil { settle(); row.progress() > 0 && row.shows { it.endsWith("/s") } }
        val first = row.progress()
        waitUntil { settle(); row.progress() > first }
        // A tap pauses it, and the row says so.
        row.tap()
        waitUntil { settle(); row.shows { it == "Paused" } }
    }

    @Test
    fun aTurnedDownloadScreenKeepsItsTaskRunningInOneRow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerLauncher().launch(1, host, DownloadItem(videoId = 27, url = "${slowServer()}/slow.mp4", name = "Slow Turn", fileName = "Slow Turn"))
        val screen = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitUntil { settle(); Row(screen.get(), 27).progress() > 0 }
        // The screen turned: the system makes it again from the same intent.
        screen.recreate()
        val row = Row(screen.get(), 27)
        val first = row.progress()
        waitUntil { settle(); row.progress() > first }
        assertEquals(1, screen.get().getViewModel2().taskList.value!!.count { it.videoId == 27 })
        assertFalse(row.shows { it == "Paused" })
    }

    @Test
    fun anHlsRowStaysPausedUntilTappedAgainAndASecondDownloadGetsItsOwnRow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerLauncher().launch(1, host, DownloadItem(videoId = 25, url = "${slowServer()}/slow.m3u8", name = "Slow Stream", fileName = "Slow Stream"))
        val first = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val row = Row(first.get(), 25)
        waitUntil { settle(); row.progress() > 0 }
        // A tap while a segment is on its way pauses the task: the segment that still arrives changes nothing.
        row.tap()
        waitUntil { settle(); row.shows { it == "Paused" } }
        repeat(12) { settle(); Thread.sleep(50) }
        assertTrue(row.shows { it == "Paused" })
        assertEquals(5, AppDatabase.movieDao().findUnfinishedByVideo(25)!!.state)
        row.tap()
        waitUntil { settle(); row.shows { it.endsWith("/s") } }

        // Back, and another title's download while this one runs: the new screen lists both, and each leaves the list once done.
        first.pause().stop().destroy()
        PlayerLauncher().launch(1, host, DownloadItem(videoId = 26, url = "$base/files/sample.m3u8", name = "Quick Stream", fileName = "Quick Stream"))
        val second = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rows = listOf(Row(second, 25), Row(second, 26))
        waitUntil { settle(); rows.all { it.view() != null } }
        waitUntil(20_000) { settle(); rows.all { it.position() < 0 } }
        assertTrue(listOf(25, 26).all { AppDatabase.movieDao().findCompletedByVideo(it) != null })
    }

    @Test
    fun anHlsRowPausedWhileItsSegmentFailsStaysPaused() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerLauncher().launch(1, host, DownloadItem(videoId = 28, url = "${slowServer()}/slow.m3u8", name = "Slow Fail", fileName = "Slow Fail"))
        val screen = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val row = Row(screen, 28)
        waitUntil { settle(); row.progress() > 0 }
        // The segment on its way when the row is tapped fails: the task is paused, not failed.
        segmentsFail = true
        row.tap()
        waitUntil { settle(); row.shows { it == "Paused" } }
        repeat(12) { settle(); Thread.sleep(50) }
        assertEquals(5, AppDatabase.movieDao().findUnfinishedByVideo(28)!!.state)
        assertTrue(row.shows { it == "Paused" })
    }

    @Test
    fun aFailedSegmentLeavesTheTaskInErrorUntilTheUserRetriesIt() {
        server.failOnce.add("/files/seg1.ts")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerLauncher().launch(1, host, DownloadItem(videoId = 23, url = "$base/files/sample.m3u8", name = "Tide", fileName = "Tide"))
        val screen = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") != null }
        assertEquals(4, AppDatabase.movieDao().findUnfinishedByVideo(23)!!.state)

        // "Download again" starts the task once more.
        val confirm = screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        (confirm.binding as DialogIconBinding).btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { AppDatabase.movieDao().findCompletedByVideo(23) != null }
    }
}
