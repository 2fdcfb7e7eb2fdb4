package app.home

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The filter screen's model pages /movie/getMovies for the chosen type. */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun choosingTvListsOnlyTvTitles() {
        val model = FilterViewModel()
        val tv = model.categoryOptions.indexOfFirst { it.second == "TV" }
        model.categoryPosition.value = tv
        waitUntil { model.adapter.itemCount > 0 }
        val titles = model.adapter.snapshot().items.filter { it.viewType == 3 }
        assertTrue(titles.isNotEmpty())
        assertEquals(setOf("TV"), titles.map { it.type }.toSet())
    }
}
