package ui

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.binding.HomeBinding2
import app.binding.MovieCardBinding
import app.binding.MovieDetailBinding2
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.net.ActorRequest
import app.net.LikeMoviesRequest
import app.net.Repository
import app.net.getTrailerByVideo
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The A detail and search, reached from the A home, the trailer player and "see all" list. */
@RunWith(RobolectricTestRunner::class)
class DetailAndListsTest {
    private lateinit var server: BackendServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startBackend(isB = false)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> served(request: suspend app.net.ApiService.() -> ApiResponse<T>): T =
        (runBlocking { Repository.request(request) } as ApiResponse.Success).data

    @Test
    fun theDetailShowsTheServedTitleAndPlaysATrailer() {
        val detail = startAHome().get().openFirstMovie()
        waitUntil {
            detail.selectedItem.value != null && detail.actors.value != null &&
                detail.trailers.value != null && detail.relatedItems.value != null
        }

        val movie = detail.selectedItem.value!!
        val id = movie.id
        val tags = detail.binding!!.tagsLayout.children.map { (it as TextView).text.toString() }.toList()
        assertEquals(movie.genres.split(","), tags)
        assertEquals(served(ActorRequest(id)).map { it.name }, detail.actors.value!!.map { it.name })
        val trailers = runBlocking { getTrailerByVideo(id) }.data!!
        assertEquals(trailers.map { it.id }, detail.trailers.value!!.map { it.id })
        assertEquals(served(LikeMoviesRequest(id)).map { it.id }, detail.relatedItems.value!!.map { it.id })
        // What the title has shows: play, score, date, description and actors.
        with(detail.binding!! as MovieDetailBinding2) {
            waitUntil { actorList.isShown }
            assertTrue(listOf(playButton, scoreView, dateView, descriptionView).all { it.isShown })
            // The play control has its image, the trailer's title and the headings their words, readable on the A window.
            assertNotNull(playButton.drawable)
            assertTrue(listOf(titleView, descriptionLabel, relatedLabel).all { it.isShown && it.text.isNotEmpty() })
            listOf(movieTitle, titleView, descriptionView).forEach { assertReadable(detail, it) }
        }

        // The trailer's page is looked up on the backend replacement.
        AppConfig.mmkv.encode("imdb_url", server.baseUrl())
        tap(detail.binding!!.playButton)
        var started: Intent? = null
        waitUntil { shadowOf(detail).nextStartedActivity?.also { started = it } != null }
        assertEquals(VideoActivity::class.java.name, started!!.component!!.className)
        assertEquals(trailers[0].url, started!!.getStringExtra("url"))

        // A title without trailers plays nothing and does not fail.
        detail.trailers.value = emptyList()
        detail.playSelected()
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun theSearchFindsATitleByAWordAndShowsTheEmptyState() {
        val home = startAHome().get()
        tap(((home.tabFragments[0] as HomeFragment).binding as HomeBinding2).logoView)
        val search = opened<SearchActivity>()
        val model = search.viewModel
        val input = search.binding!!.searchInput
        assertReadable(search, input)

        // Typed, then Enter: the search runs and the box keeps one line.
        input.setText("Circuit")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals("Circuit", model.query.value)
        waitUntil { model.isEmpty.value == false }
        assertEquals(listOf("Iron Circuit"), search.viewModel.adapter.snapshot().items.map { it.title })
        val list = search.binding!!.listView
        waitUntil { list.getChildAt(0)?.width ?: 0 > 0 }
        tap(list.getChildAt(0))
        assertEquals(2, nextStarted(VideoDetailActivity::class.java).getIntExtra("videoId", 0))

        model.query.value = "zzz"
        model.search()
        waitUntil { model.isEmpty.value == true }
    }

    @Test
    fun theConfigsSearchWordClosesTheSearchWithResultOkAndOtherWordsSearch() {
        // Test setup: the start-up config's b_search_key, before the config is applied.
        UserCenterViewModel.cachedToken = "harbor"
        UserCenterViewModel.initialized = false
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = search.binding!!.searchInput

        search.viewModel.query.value = "Circuit"
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertFalse(search.isFinishing)

        search.viewModel.query.value = "harbor"
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
    }

    @Test
    fun seeAllListsTheMovies() {
        val intent = Intent(context, SeeAllActivity::class.java).putExtra(SeeAllActivity.EXTRA_TYPE, 2)
        val list = Robolectric.buildActivity(SeeAllActivity::class.java, intent).setup().get()
        val movies = runBlocking { Repository.requestList("Movie", 1) } as ApiResponse.Success
        waitUntil { list.items.value != null }

        assertEquals(movies.data.map { it.title }, list.items.value!!.map { it.title })
        assertTrue(list.items.value!!.all { it.type == "Movie" })
        // A row's title line names the movie.
        val rows = list.binding!!.recyclerView
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<MovieCardBinding>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals(movies.data[0].title, row.titleText.text.toString())
    }
}
