package app.home

import app.home.list.fetchHomeData
import app.home.list.PreviewLoader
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

/** One column's sections and the coming-soon row. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aColumnGivesSectionsAndComingTitles() {
        val column = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }[0]
        val sections = runBlocking { fetchHomeData(column, 1) } as ApiResponse.Success
        assertTrue(sections.data.isNotEmpty())
        assertTrue(sections.data.all { it.items.isNotEmpty() })
        val coming = runBlocking { PreviewLoader() } as ApiResponse.Success
        assertTrue(coming.data.isNotEmpty())
    }
}
