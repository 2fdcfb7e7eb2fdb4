package app.home

import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend

/** J25: the search screen's hot lists and suggestions. */
@RunWith(RobolectricTestRunner::class)
class SearchRequestsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun hotListsAndSuggestionsLoad() {
        val hots = runBlocking { RefreshSearchHotsCoroutine().invoke() } as ApiResponse.Success
        assertTrue(hots.data.movies.isNotEmpty())
        val first = hots.data.movies.first().title
        val suggestions = runBlocking { PreviewSearchCoroutine(first.take(4)).invoke() } as ApiResponse.Success
        assertTrue(suggestions.data.any { it.title == first })
    }
}
