package app.home

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The coming-soon detail loads the actors, the trailers and the related titles of a video. */
@RunWith(RobolectricTestRunner::class)
class PreviewDetailViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loadDataFillsActorsTrailersAndRelated() {
        val model = TrailerViewModel()
        model.position = 1
        model.loadData()
        waitUntil { model.relatedMovies.value != null && model.trailerSources.value != null && model.movies.value != null }
        assertTrue(model.relatedMovies.value!!.isNotEmpty())
        assertTrue(model.trailerSources.value!!.all { it.position == 1 })
        assertTrue(model.movies.value!!.isNotEmpty())
    }
}
