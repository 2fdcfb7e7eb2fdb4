package app.home

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.UserCenterViewModel
import app.adapter.BindingViewHolder
import app.coroutine.CacheStatus
import app.databinding.MovieItemBinding5
import app.databinding.RefreshListBinding3
import app.databinding.RefreshListBindingImpl
import app.dialog.FilterDialog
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
import app.ui.PlayerActivity
import app.ui.PreviewDetailActivity
import app.ui.SubjectActivity
import com.b.R
import com.norvonor.net.entity.ApiResponse
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.runBlocking
import model.ChartItem
import model.Movie
import net.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File
import java.nio.file.Files
import ui.shownChild
import stubs.backend.BackendServer
import testing.drag
import testing.settle
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The B category grid, live genres and channels, a topic, search and an actor's page. */
@RunWith(RobolectricTestRunner::class)
class BBrowseScreensTest {
    private lateinit var server: BackendServer
    private var home: ActivityController<HomeActivity>? = null
    private val screens = ArrayList<ActivityController<*>>()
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
        screens.forEach { it.pause().stop().destroy() }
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

    /** The laid-out row of view type [type] (the first, or the one at [at]), tapped as the user would. */
    private fun RecyclerView.clickRow(type: Int = 0, at: Int = -1): Int {
        var position = at
        if (at >= 0) scrollToPosition(at)
        waitUntil {
            (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
                .firstOrNull { it.itemViewType == type && (at < 0 || it.bindingAdapterPosition == at) }
                ?.also { position = it.bindingAdapterPosition } != null
        }
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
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

        // The filter screen lists the genre's titles (no guide card while the guide is off); another genre's chip
        // lists that genre's titles, and the title row opens the type dialog, which names the types.
        val filter = Robolectric.buildActivity(FilterActivity::class.java, started).setup().also { screens.add(it) }.get()
        val results = filter.viewModel.adapter
        fun listsGenre(name: String) = results.snapshot().items.let { items ->
            items.isNotEmpty() && items.none { it.viewType == 11 } && items.filter { it.id > 0 }.all { name in it.genres }
        }
        waitUntil { listsGenre(genre.name) }
        val chips = filter.viewModel.countriesLive.value!!
        val other = chips.indexOfFirst { it.id != genre.id && it.id >= 100 }
        filter.binding!!.recyclerView2.clickRow(type = 3, at = other)
        waitUntil { listsGenre(chips[other].name) }
        tap((filter.binding as RefreshListBindingImpl).layer)
        val types = filter.supportFragmentManager.fragments.filterIsInstance<FilterDialog>().single().binding!!
        assertEquals(filter.viewModel.categoryOptions.map { it.first },
            listOf(types.firstText, types.secondText, types.thirdText).map { it.text.toString() })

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

        val list = Robolectric.buildActivity(ChannelListActivity::class.java, started).setup().also { screens.add(it) }.get()
        val channels = served(ChannelRequest(typeId = genre.id, page = 1))
        waitUntil { list.binding!!.recyclerView.adapter?.itemCount == channels.size }
        assertEquals(channels.map { it.name }, list.channelList.value!!.map { it.name })
        assertEquals(genre.name, list.titleText.value)
        // The list settles with no refresh header (the load-more test pulls a list with rows).
        settle()
        assertEquals(RefreshState.None, list.binding!!.refreshLayout.state)
        // A genre with no channels opens an empty list, and a pull on it settles too.
        rows.clickRow(at = genres.indexOfFirst { served(ChannelRequest(typeId = it.id, page = 1)).isEmpty() })
        val empty = Robolectric.buildActivity(ChannelListActivity::class.java, nextStarted()).setup().also { screens.add(it) }.get()
        val emptyLayout = empty.binding!!.refreshLayout
        waitUntil { settle(); empty.channelList.value != null || empty.isLoadingMore.value == true }
        drag(emptyLayout, emptyLayout.height * 0.2f, 60f)
        assertTrue(emptyLayout.state in setOf(RefreshState.RefreshReleased, RefreshState.Refreshing))
        waitUntil { settle(); emptyLayout.state == RefreshState.None }

        // A channel opens the player, which plays the channel's source.
        list.binding!!.recyclerView.clickRow()
        val player = Robolectric.buildActivity(PlayerActivity::class.java, nextStarted()).setup().also { screens.add(it) }.get()
        waitUntil(20_000) { player.viewModel.mDefaultPlayKey.isNotEmpty() }
        assertTrue(player.viewModel.mDefaultPlayKey.endsWith("/files/sample.m3u8"))
        val played = GSYVideoView::class.java.getDeclaredField("mOriginUrl").apply { isAccessible = true }.get(player.playerView())
        assertEquals(player.viewModel.mDefaultPlayKey, played)
    }

    @Test
    fun dragsAtTheEndOfAChannelListLoadItsPagesUntilNoMoreData() {
        // The served data with two more live genres, of 45 channels and of exactly 20 (pages hold 20).
        val data = Files.createTempDirectory("data")
        File("stubs/backend/data").copyRecursively(data.toFile())
        val live = data.resolve("live.json").toFile()
        fun channels(genre: Int, count: Int) = (1..count).joinToString("") {
            """{"id": ${genre * 100 + it}, "genre_id": $genre, "name": "Channel $genre-$it", "title": "Channel $genre-$it", "type": "live", "img_path": "{base}/files/poster.png", "video_path": "{base}/files/sample.m3u8"},"""
        }
        live.writeText(live.readText()
            .replaceFirst("\"genres\": [", """"genres": [{"id": 45, "name": "Many", "title": "Many", "type": "live"}, {"id": 20, "name": "Twenty", "title": "Twenty", "type": "live"},""")
            .replaceFirst("\"channels\": [", "\"channels\": [" + channels(45, 45) + channels(20, 20)))
        server.stop()
        server = startBackend(data = data)
        val container = homeTab(R.id.live, 2) as LiveContainerFragment
        var tab: LiveFragment? = null
        waitUntil { (container.childFragmentManager.findFragmentByTag("LiveFragment") as LiveFragment?)?.also { tab = it }?.binding != null }
        val genres = tab!!.binding!!.listView
        waitUntil { genres.adapter?.itemCount == served(LiveGenresLambda()).size }

        fun open(name: String): ChannelListActivity {
            genres.clickRow(at = served(LiveGenresLambda()).indexOfFirst { it.name == name })
            return Robolectric.buildActivity(ChannelListActivity::class.java, nextStarted()).setup().also { screens.add(it) }.get()
        }
        /** Drags the list up from its end ([up]) or down from its top, waits until it settles with [rows] rows; the footer's words. */
        fun ChannelListActivity.dragSettles(up: Boolean, rows: Int): String {
            val layout = binding!!.refreshLayout
            val recycler = binding!!.recyclerView
            waitUntil { settle(); recycler.adapter?.itemCount == channelList.value?.size && layout.state == RefreshState.None }
            recycler.scrollToPosition(if (up) recycler.adapter!!.itemCount - 1 else 0)
            settle()
            drag(layout, layout.height * if (up) 0.8f else 0.2f, if (up) -60f else 60f)
            waitUntil { settle(); layout.state == RefreshState.None && recycler.adapter!!.itemCount == rows }
            return (layout.refreshFooter!!.view.shownChild { it is TextView && it.text.isNotEmpty() } as TextView).text.toString()
        }
        val many = open("Many")
        assertEquals("Pull Up To Load More", many.dragSettles(up = true, rows = 40))
        assertEquals("No More Data", many.dragSettles(up = true, rows = 45))
        assertEquals("No More Data", many.dragSettles(up = true, rows = 45))
        // A full last page: the next page is empty.
        assertEquals("No More Data", open("Twenty").dragSettles(up = true, rows = 20))
        // A pull on a short genre settles, and it keeps "no more data" through it.
        val music = open("Music")
        music.dragSettles(up = false, rows = 2)
        assertEquals("No More Data", music.dragSettles(up = true, rows = 2))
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
        waitUntil { search.binding!!.recyclerLayout.popularRecycler.isShown }

        val input = search.binding!!.searchInput
        input.setText("Harbor")
        val suggestions = served { searchLucene("Harbor") }
        waitUntil { search.binding!!.listView.isShown && search.binding!!.listView.adapter!!.itemCount == suggestions.size }
        assertEquals(suggestions.map { it.title }, search.viewModel.filterStore.currentList.map { it.title })

        // The soft keyboard's key for the field's action (search) starts the search.
        input.requestFocus()
        input.onEditorAction(input.imeOptions and EditorInfo.IME_MASK_ACTION)
        for ((tab, type) in listOf(0 to null, 1 to "TV", 2 to "Movie")) {
            search.binding!!.emptyView.viewPager.currentItem = tab
            val titles = served { getMovies(null, type, "Harbor", null, null, null, 1, 20) }.map { it.title }
            waitUntil { result(search, tab)?.adapter?.snapshot()?.items?.filter { it.id > 0 }?.map { it.title } == titles }
        }
        waitUntil { search.viewModel.historyList.value.orEmpty().any { it.name == "Harbor" } }

        // A result's genre line names each of the title's genres once.
        search.binding!!.emptyView.viewPager.currentItem = 0
        val rows = result(search, 0)!!.binding!!.recyclerView
        val lines = (0 until rows.childCount).mapNotNull { (rows.getChildViewHolder(rows.getChildAt(it)) as? BindingViewHolder<*>)?.binding as? MovieItemBinding5 }
        assertEquals(served { getMovies(null, null, "Harbor", null, null, null, 1, 20) }.map { it.genres.split(", ").sorted() }.toSet(),
            lines.map { it.titleView.text.split(", ").sorted() }.toSet())

        // A hardware Enter key searches too and puts no new line into the one-line field.
        input.setText("Zzyzx")
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) input.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        assertEquals("Zzyzx", input.text.toString())
        waitUntil { (result(search, 0)!!.binding as RefreshListBinding3).recyclerView7.isShown }

        // With the box emptied the history shows again; its clear button (an image) empties it.
        input.setText("")
        val clear = search.binding!!.recyclerLayout.clearHistoryButton
        waitUntil { clear.isShown && clear.width > 0 }
        assertNotNull(clear.drawable)
        tap(clear)
        waitUntil { search.viewModel.historyList.value.isNullOrEmpty() }
    }

    @Test
    fun aResultPageThatTheSystemRecreatesKeepsItsType() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(SearchResultFragment("Movie"), "page").commitNow()
        host.recreate()
        assertEquals("Movie", (host.get().supportFragmentManager.findFragmentByTag("page") as SearchResultFragment).query)
    }

    private fun result(search: SearchActivity, tab: Int) =
        search.supportFragmentManager.findFragmentByTag("f$tab") as SearchResultFragment?

    @Test
    fun anActorOfAComingTitleListsTheActorsTitles() {
        val intent = Intent(context, PreviewDetailActivity::class.java).putExtra("bean", Movie(id = 1))
        val detail = Robolectric.buildActivity(PreviewDetailActivity::class.java, intent).setup().get()
        assertEquals(UserCenterViewModel.instance.profileData.value.video_preview_cast_title, detail.binding!!.relatedSection.text.toString())
        // The trailers and related headings have their words, each over its own list.
        val views = detail.binding!!
        for ((heading, list, words) in listOf(Triple(views.sourcesTitle, views.sourcesRecycler, R.string.preview_trailers),
                Triple(views.moviesSection, views.moviesRecycler, R.string.a_detail_related))) {
            assertEquals(detail.getString(words), heading.text.toString())
            val column = heading.parent as ViewGroup
            assertEquals(column.indexOfChild(heading) + 1, column.indexOfChild(list))
        }
        val actor = served { getVideoCasts(1) }[detail.binding!!.relatedRecycler.clickRow()]
        val started = nextStarted()!!
        assertEquals(ActorDetailActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(ActorDetailActivity::class.java, started).setup().get()
        val titles = served { getVideosByCast(actor.id.toString(), 1, 20) }.map { it.title }
        waitUntil { page.adapter.snapshot().items.map { it.title } == titles }
        assertTrue(titles.isNotEmpty())
    }
}
