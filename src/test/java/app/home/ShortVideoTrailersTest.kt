package app.home

import app.config2.AppConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/**
 * J21: the short-video tab pages /movie/getRandomTrailer and takes each trailer's playback URL
 * from its video page (GET /video/{id}/ of the backend replacement, reached through the "imdb_url" setting).
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTrailersTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        AppConfig.mmkv.encode("imdb_url", server.baseUrl())
    }

    @After
    fun tearDown() {
        AppConfig.mmkv.removeValueForKey("imdb_url")
        server.stop()
    }

    @Test
    fun trailersArriveWithTheirPageUrls() {
        val model = TrailerViewModel2()
        waitUntil { model.items.value.isNotEmpty() && !model.isLoadingMore.value }
        // Users who see ads get an ad slot (no url) after every five trailers.
        val trailers = model.items.value.filter { !it.isAdSlot }
        assertTrue(trailers.isNotEmpty())
        assertTrue(trailers.all { it.url.endsWith("/files/sample.m3u8") })
        assertTrue(model.trailerId.isNotEmpty())
    }
}
