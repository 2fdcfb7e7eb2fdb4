package app.player

import app.home.MovieDetailViewModel
import app.main.SdkSetup
import com.facebook.FacebookSdk
import com.k.p.frame.VideoPlaySourceFactory
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The player screen's model opens a title and resolves what it plays. */
@RunWith(RobolectricTestRunner::class)
class PlayerSourceTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        // Test setup: the SDKs the launch screen starts (a title's source request is reported to them).
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun openingAMovieResolvesItsPlaySource() {
        val model = MovieDetailViewModel()
        model.videoId = 1
        model.loadMovieData()
        waitUntil { model.videoDetail.value != null }
        assertEquals(true, model.isMovie.value)

        model.requestPlayInfo("start")
        waitUntil { model.currentSource.value != null }
        val source = model.currentSource.value!!
        assertEquals(VideoPlaySourceFactory.PLATFORM, source.platform())
        assertTrue(source.source()["auto"]!!.endsWith("/files/sample.m3u8"))
    }

    @Test
    fun anEpisodeResolvesToItsOwnPath() {
        val result = resolve(PlayInfo().apply { id = 13; season = 1; episode = 2 })
        assertTrue(result.first!!.source()["auto"]!!.endsWith("/files/sample.m3u8"))
        assertNull(result.second)
    }

    @Test
    fun aMissingEpisodeEndsWithAnError() {
        val result = resolve(PlayInfo().apply { id = 13; season = 1; episode = 99 })
        assertNull(result.first)
        assertEquals(VideoPlaySourceFactory.PLATFORM, result.second!!.platform)
    }

    /** Runs one lookup to its end; the found source and the error reported, if any. */
    private fun resolve(info: PlayInfo): Pair<VSource?, ResCodeInfo?> {
        var found: VSource? = null
        var error: ResCodeInfo? = null
        var ended = false
        VideoPlaySourceFactory.getPlaySource(info, object : MovieCallback {
            override fun onSuccess(vSource: VSource, playInfo: PlayInfo) {
                found = vSource
            }
            override fun onSuccess(vSource: VSource) {}
            override fun onDestroy(playInfo: PlayInfo) {
                ended = true
            }
            override fun onDestroy() {}
            override fun onError(info: ResCodeInfo?, msg: String?) {
                error = info
            }
            override fun onError(t: Throwable?) {}
        }, null, null)
        waitUntil { ended }
        return Pair(found, error)
    }
}
