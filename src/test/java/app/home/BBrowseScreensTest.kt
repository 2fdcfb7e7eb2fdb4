package app.home

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.UserCenterViewModel
import app.coroutine.CacheStatus
import app.databinding.RefreshListBinding3
import app.home.list.CategoryFragment
import app.home.list.LiveContainerFragment
import app.home.list.LiveFragment
import app.main.SdkSetup
import app.net.ApiService
import app.net.ChannelRequest
import app.net.LiveGenresLambda
import app.net.Repository
import app.net.TopicDetailRequest
import app.payment2.SearchActivity
import app.screen.state.SearchResultFragment
import app.ui.ActorDetailActivity
import app.ui.ChannelListActivity
import app.ui.FilterActivity
import app.ui.PreviewDetailActivity
import app.ui.SubjectActivity
import com.b.R
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.ChartItem
import model.Movie
import net.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sdk.InitAppUtils
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The B category grid (J19), live genres and channels (J20), a topic (J24), search (J25) and an actor's page (J26). */
@RunWith(RobolectricTestRunner::class)
class BBrowseScreensTest {
    private lateinit var server: BackendServer
    private var home: ActivityController<HomeActivity>? = null
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startBackend()
        // Each test starts like a new process: the genres (the callers' "countries") load again from this test's server.
        UserCenterViewModel.countriesState = CacheStatus.Idle
        SdkSetup.start()
        // The launch screen starts the SDKs before it opens the B home.
        InitAppUtils.initSdk(context)
    }

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun <T> served(request: suspend ApiService.() -> ApiResponse<T>): T =
        (runBlocking { Repository.request(request) } as ApiResponse.Success).data

    private fun nextStarted(): Intent? = shadowOf(context).nextStartedActivity

    /** Opens the B home on the bottom-bar tab [item] and returns that tab's fragment. */
    private fun homeTab(item: Int, index: Int): Fragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }.get()
        activity.binding!!.bottomNav.selectedItemId = item
        var tab: Fragment? = null
        waitUntil { activity.supportFragmentManager.findFragmentByTag("main_$index")?.takeIf { it.isResumed }?.also { tab = it } != null }
        return tab!!
    }

    /** The first laid-out row of view type [type], clicked as the user would. */
    private fun RecyclerView.clickRow(type: Int = 0): Int {
        var position = -1
        waitUntil {
            (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.firstOrNull { it.itemViewType == type }
                ?.also { position = it.bindingAdapterPosition } != null
        }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return position
    }

    @Test
    fun theCategoryTabListsTheGenresAndAGenreOpensTheFilter() {
        val category = homeTab(R.id.category, 1) as CategoryFragment
        val rows = category.binding!!.recyclerView
        val genres = served { getGenres(1) }.filter { it.active == 1 }
        waitUntil { rows.adapter!!.itemCount == genres.size }
        assertEquals(genres.map { it.name }, (rows.adapter as CategoryAdapter).currentList.map { it.name })

        val genre = (rows.adapter as CategoryAdapter).currentList[rows.clickRow(type = 1)]
        val started = nextStarted()!!
        assertEquals(FilterActivity::class.java.name, started.component!!.className)
        assertEquals(genre, started.getParcelableExtra<ChartItem>("bean"))

        // Pulling the grid down loads the genres again.
        UserCenterViewModel.countriesLive.value.value = emptyList()
        waitUntil { rows.adapter!!.itemCount == 0 }
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(category.binding!!.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { rows.adapter!!.itemCount == genres.size }
    }

    @Test
    fun aLiveGenreOpensItsChannelList() {
        val container = homeTab(R.id.live, 2) as LiveContainerFragment
        var live: LiveFragment? = null
        waitUntil { (container.childFragmentManager.findFragmentByTag("LiveFragment") as LiveFragment?)?.also { live = it }?.binding != null }
        val rows = live!!.binding!!.listView
        val genres = served(LiveGenresLambda())
        waitUntil { rows.adapter?.itemCount == genres.size }

        val genre = genres[rows.clickRow()]
        val started = nextStarted()!!
        assertEquals(ChannelListActivity::class.java.name, started.component!!.className)
        assertEquals(genre.id, started.getIntExtra("typeId", 0))

        val list = Robolectric.buildActivity(ChannelListActivity::class.java, started).setup().get()
        val channels = served(ChannelRequest(typeId = genre.id, page = 1))
        waitUntil { list.binding!!.recyclerView.adapter?.itemCount == channels.size }
        assertEquals(channels.map { it.name }, list.channelList.value!!.map { it.name })
        assertEquals(genre.name, list.titleText.value)
    }

    @Test
    fun aTopicShowsItsHeaderAndVideos() {
        val topic = served(TopicDetailRequest(1))
        val videos = served { getTopicVideos(1, 1, 20) }
        val intent = Intent(context, SubjectActivity::class.java).putExtra("topicId", 1)
        val subject = Robolectric.buildActivity(SubjectActivity::class.java, intent).setup().get()
        waitUntil { subject.binding!!.titleText.text.toString() == topic.title && subject.pagingAdapter.itemCount == videos.size }

        assertEquals(topic.description, subject.binding!!.descriptionText.text.toString())
        assertEquals(videos.map { it.title }, subject.pagingAdapter.snapshot().items.map { it.title })
    }

    @Test
    fun searchSuggestsListsTheResultTabsKeepsTheHistoryAndShowsTheEmptyState() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hots = served { getTopSearchData() }
        waitUntil { !search.viewModel.firstLoad }
        assertEquals(hots, search.viewModel.recordStore.hotSearchData)

        val input = search.binding!!.searchInput
        input.setText("Harbor")
        val suggestions = served { searchLucene("Harbor") }
        waitUntil { search.binding!!.listView.isShown && search.binding!!.listView.adapter!!.itemCount == suggestions.size }
        assertEquals(suggestions.map { it.title }, search.viewModel.filterStore.currentList.map { it.title })

        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        for ((tab, type) in listOf(0 to null, 1 to "TV", 2 to "Movie")) {
            search.binding!!.emptyView.viewPager.currentItem = tab
            val titles = served { getMovies(null, type, "Harbor", null, null, null, 1, 20) }.map { it.title }
            waitUntil { result(search, tab)?.adapter?.snapshot()?.items?.filter { it.id > 0 }?.map { it.title } == titles }
        }
        waitUntil { search.viewModel.historyList.value.orEmpty().any { it.name == "Harbor" } }

        search.binding!!.emptyView.viewPager.currentItem = 0
        input.setText("Zzyzx")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil { (result(search, 0)!!.binding as RefreshListBinding3).recyclerView7.isShown }
    }

    private fun result(search: SearchActivity, tab: Int) =
        search.supportFragmentManager.findFragmentByTag("f$tab") as SearchResultFragment?

    @Test
    fun anActorOfAComingTitleListsTheActorsTitles() {
        val intent = Intent(context, PreviewDetailActivity::class.java).putExtra("bean", Movie(id = 1))
        val detail = Robolectric.buildActivity(PreviewDetailActivity::class.java, intent).setup().get()
        val actor = served { getVideoCasts(1) }[detail.binding!!.relatedRecycler.clickRow()]
        val started = nextStarted()!!
        assertEquals(ActorDetailActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(ActorDetailActivity::class.java, started).setup().get()
        val titles = served { getVideosByCast(actor.id.toString(), 1, 20) }.map { it.title }
        waitUntil { page.adapter.snapshot().items.map { it.title } == titles }
        assertTrue(titles.isNotEmpty())
    }
}
