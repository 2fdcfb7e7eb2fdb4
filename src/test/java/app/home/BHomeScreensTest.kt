package app.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.config2.AppConfig
import app.databinding.ActivityHomeBindingImpl
import app.databinding.BannerBinding
import app.databinding.RecyclerOnlyBinding
import app.databinding.ThreeItemBaseBinding
import app.databinding.TextFieldsBinding
import app.dialog.CacheManager
import app.dialog.HomeRecommendDialog
import app.databinding.VideoItemBaseBinding
import app.home.list.CategoryFragment
import app.home.list.HomeFragment
import app.home.list.LiveContainerFragment
import app.home.list.MineFragment
import app.home.list.ShortVideoFragment
import app.home.list.fetchHomeData
import app.main.SdkSetup
import app.net.Repository
import app.ui.PlayerActivity
import app.ui.SubjectActivity
import com.common.database.AppDatabase
import com.b.R
import com.norvonor.net.entity.ApiResponse
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import stubs.backend.BackendServer
import testing.drag
import testing.settle
import testing.startBackend
import testing.tap
import testing.tapAt
import testing.waitUntil
import ui.shownChild

/** The B home, its home tab's column tabs, a column's list and the short-video tab. */
@RunWith(RobolectricTestRunner::class)
class BHomeScreensTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<HomeActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = startBackend()
        SdkSetup.start()
        // The launch screen starts the SDKs before it opens the B home.
        InitAppUtils.initSdk(RuntimeEnvironment.getApplication())
        // As in a new process, the start-up's version check prompts for the served newer version.
        CacheManager.hasShown = false
        // The IMDb lookup of the trailers' video pages goes to the backend replacement (the start already looks them up).
        AppConfig.mmkv.encode("imdb_url", server.baseUrl())
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        AppConfig.mmkv.removeValueForKey("imdb_url")
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun tab(index: Int) = activity.supportFragmentManager.findFragmentByTag("main_$index")

    private val homeTab get() = tab(0) as HomeFragment

    @Test
    fun theBottomBarSwitchesBetweenTheFiveTabs() {
        waitUntil { tab(0)?.isVisible == true }
        val tabs = listOf(
            Triple(R.id.category, 1, CategoryFragment::class.java), Triple(R.id.live, 2, LiveContainerFragment::class.java),
            Triple(R.id.video, 3, ShortVideoFragment::class.java), Triple(R.id.mine, 4, MineFragment::class.java),
            Triple(R.id.home, 0, HomeFragment::class.java),
        )
        for ((item, index, type) in tabs) {
            activity.binding!!.bottomNav.selectedItemId = item
            waitUntil { tab(index)?.isVisible == true }
            assertTrue(type.isInstance(tab(index)))
            assertTrue((0 until 5).filter { it != index }.none { tab(it)?.isVisible == true })
        }

        // Rotating while the update prompt is open shows the same prompt again.
        var prompt: CacheManager? = null
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("CacheManager") as CacheManager?)?.also { prompt = it } != null }
        controller.recreate()
        val again = activity.supportFragmentManager.findFragmentByTag("CacheManager") as CacheManager
        waitUntil { again.binding != null }
        assertEquals(prompt!!.updateInfo, again.updateInfo)
        assertEquals(prompt!!.updateInfo["content"], again.binding!!.tvContent.text.toString())
    }

    @Test
    fun theHomeTabShowsTheServedColumnsAsTabs() {
        val columns = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }
        val tabs = homeTab.binding!!.tabLayout
        waitUntil { tabs.tabCount == columns.size }
        assertEquals(columns.map { it.title }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The menu opens the columns' drawer; choosing a column shows it and closes the drawer.
        val home = homeTab.binding as ActivityHomeBindingImpl
        tap(home.ivMenu)
        // The drawer slides on each drawn frame (computeScroll), which this host does not draw by itself.
        waitUntil { settle(); home.drawerLayout.computeScroll(); home.drawerLayout.isDrawerOpen(GravityCompat.END) }
        waitUntil { home.rvHome.findViewHolderForAdapterPosition(2) != null }
        tap(home.rvHome.findViewHolderForAdapterPosition(2)!!.itemView)
        waitUntil { settle(); home.drawerLayout.computeScroll(); !home.drawerLayout.isDrawerVisible(GravityCompat.END) }
        assertEquals(2, home.viewPager.currentItem)

        // The recommend popup's play icon opens its title.
        var popup: HomeRecommendDialog? = null
        waitUntil { homeTab.childFragmentManager.fragments.firstNotNullOfOrNull { it as? HomeRecommendDialog }?.takeIf { it.binding != null }?.also { popup = it } != null }
        shadowOf(activity).clearNextStartedActivities()
        tap(popup!!.binding!!.iconStart)
        assertEquals(popup!!.item!!.openValue.toInt(), shadowOf(activity).nextStartedActivity.getIntExtra("videoId", 0))
    }

    @Test
    fun aColumnListsItsSectionsAndATitleOpensThePlayer() {
        val column = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }[0]
        val sections = (runBlocking { fetchHomeData(column, 1) } as ApiResponse.Success).data
        waitUntil { homeTab.fragmentCache[0] != null }
        val list = homeTab.fragmentCache[0]!!.second
        val rows = list.binding!!.recyclerView
        waitUntil { list.itemsLiveData.value.orEmpty().let { items -> items.any { it.viewType == 3 } && items[0].subList.orEmpty().isNotEmpty() } }

        // The banner's shown page opens its title.
        val banners = runBlocking { (Repository.request { getBanners(column.id) } as ApiResponse.Success).data }.map { it.id }
        waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemViewType == 1 }
        val pager = ((rows.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>).binding as BannerBinding).banner.viewPager2
        shadowOf(activity).clearNextStartedActivities()
        tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
        assertTrue(shadowOf(activity).nextStartedActivity.getIntExtra("videoId", 0) in banners)

        // The user scrolls down to the first title of the list.
        rows.scrollToPosition(list.itemsLiveData.value!!.indexOfFirst { it.viewType == 3 })
        waitUntil { rows.row(3) != null && rows.row(2) != null }
        val groupTitles = list.itemsLiveData.value!!.filter { it.viewType == 2 && it.id != -100 }.map { it.title }
        assertEquals(sections.filter { it.category.type == 1 }.map { it.category.title }, groupTitles)
        // A section's header shows its title on the left and "More" on the right.
        val header = (rows.row(2) as BindingViewHolder<*>).binding as TextFieldsBinding
        assertTrue(header.secondTextView.text.toString() in groupTitles && header.secondTextView.right <= header.firstTextView.left)
        // "More" opens the section's target, for a title section that title.
        val section = sections.first { it.category.title == header.secondTextView.text.toString() }
        shadowOf(activity).clearNextStartedActivities()
        tap(rows.row(2)!!.itemView)
        assertEquals(section.category.target.toInt(), shadowOf(activity).nextStartedActivity.getIntExtra("videoId", 0))

        val row = rows.row(3)!!
        val movie = list.adapter.getItemOrNull(row.bindingAdapterPosition) as Movie
        shadowOf(activity).clearNextStartedActivities()
        row.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(movie.id, started.getIntExtra("videoId", 0))

        // The hot texts and the coming-soon cards start inside the screen.
        for (type in listOf(5, 9)) {
            rows.scrollToPosition(list.itemsLiveData.value!!.indexOfFirst { it.viewType == type })
            waitUntil { rows.row(type) != null }
            val text = rows.row(type)!!.itemView.shownChild { it is TextView && it.text.isNotEmpty() }!!
            assertTrue(IntArray(2).also(text::getLocationInWindow)[0] >= 0)
        }

        // A charts card shows its title across its header; a finger on "More" there opens the topic.
        rows.scrollToPosition(list.itemsLiveData.value!!.indexOfFirst { it.viewType == 4 })
        waitUntil { rows.row(4) != null }
        val cards = ((rows.row(4) as BindingViewHolder<*>).binding as RecyclerOnlyBinding).recyclerView
        waitUntil { cards.getChildAt(0)?.width ?: 0 > 0 }
        val card = (cards.getChildViewHolder(cards.getChildAt(0)) as BindingViewHolder<*>).binding as ThreeItemBaseBinding
        val chart = list.itemsLiveData.value!!.first { it.viewType == 4 }.subList!![0].category!!
        assertEquals(chart.title, card.titleText.text.toString())
        assertEquals((card.titleText.parent as View).width, card.titleText.width)
        shadowOf(activity).clearNextStartedActivities()
        tapAt(card.moreText)
        val topic = shadowOf(activity).nextStartedActivity
        assertEquals(SubjectActivity::class.java.name, topic.component!!.className)
        assertEquals(chart.target.toInt(), topic.getIntExtra("topicId", 0))
    }

    @Test
    fun theContinueWatchingBarSitsBelowTheListsTopRowsAndPlaysTheTitle() {
        waitUntil { homeTab.fragmentCache[0] != null }
        val list = homeTab.fragmentCache[0]!!.second
        val rows = list.binding!!.recyclerView
        waitUntil { list.itemsLiveData.value.orEmpty().any { it.viewType == 3 } && rows.childCount > 1 }
        AppDatabase.ddoDao().saveMovie(Movie(id = 5, title = "Starfall Academy", type = "Movie", progress = 4_000, sumProgress = 60_000, watchLast = System.currentTimeMillis()))

        val bar = list.binding!!.emptyLayout
        waitUntil { bar.isShown && bar.height > 0 }
        assertNotNull(bar.background)
        assertTrue(bar.top >= rows.getChildAt(1).bottom)
        // The list ends above the bar, so its last row is not hidden under it.
        assertTrue(IntArray(2).also(rows::getLocationInWindow)[1] + rows.height <= IntArray(2).also(bar::getLocationInWindow)[1])
        shadowOf(activity).clearNextStartedActivities()
        tap(list.binding!!.watchNowButton)
        assertEquals(5, shadowOf(activity).nextStartedActivity.getIntExtra("videoId", 0))
    }

    @Test
    fun pullToRefreshAndLoadMoreEachWorkTwiceInARow() {
        val column = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }[0]
        val next = (runBlocking { fetchHomeData(column, 2) } as ApiResponse.Success).data
        waitUntil { homeTab.fragmentCache[0] != null }
        val list = homeTab.fragmentCache[0]!!.second
        waitUntil { list.itemsLiveData.value.orEmpty().any { it.viewType == 3 } && list.loadState == 0 }
        val layout = list.binding!!.refreshLayout
        val rows = list.binding!!.recyclerView

        // The user pulls the top of the list down, twice: each pull reloads the column, then the list springs back.
        repeat(2) {
            val before = list.itemsLiveData.value
            drag(layout, layout.height * 0.2f, 60f)
            assertTrue(layout.state in setOf(RefreshState.RefreshReleased, RefreshState.Refreshing))
            waitUntil { settle(); list.itemsLiveData.value !== before && layout.state == RefreshState.None }
        }
        val firstPage = list.itemsLiveData.value!!

        // The user drags the end of the list up: the next page is appended; again: the column has no more.
        rows.scrollToPosition(firstPage.lastIndex)
        waitUntil { !rows.canScrollVertically(1) }
        drag(layout, layout.height * 0.8f, -30f)
        waitUntil { settle(); list.itemsLiveData.value!!.size > firstPage.size && layout.state == RefreshState.None }
        assertEquals(firstPage, list.itemsLiveData.value!!.take(firstPage.size))
        val added = list.itemsLiveData.value!!.drop(firstPage.size).filter { it.viewType == 2 }.map { it.title }
        assertEquals(next.filter { it.category.type == 1 }.map { it.category.title }, added)
        rows.scrollToPosition(list.itemsLiveData.value!!.lastIndex)
        waitUntil { settle(); !rows.canScrollVertically(1) }
        drag(layout, layout.height * 0.8f, -30f)
        waitUntil { settle(); list.loadState == 2 && layout.state == RefreshState.None }
    }

    @Test
    fun theShortVideoTabPlaysTheFirstTrailersLookedUpUrl() {
        activity.binding!!.bottomNav.selectedItemId = R.id.video
        waitUntil { (tab(3) as ShortVideoFragment?)?.viewModel?.items?.value.orEmpty().isNotEmpty() }
        val video = tab(3) as ShortVideoFragment
        var player: GSYVideoView? = null
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val holder = (video.binding!!.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)
            player = ((holder as BindingViewHolder<*>?)?.binding as VideoItemBaseBinding?)?.videoPlayer
            player?.let { originUrl(it).isNotEmpty() } == true
        }
        val first = video.viewModel.items.value[0]
        assertTrue(first.url.endsWith("/files/sample.m3u8"))
        assertEquals(first.url, originUrl(player!!))
    }

    /** The source the player was given (a field the player library keeps to itself). */
    private fun originUrl(player: GSYVideoView) =
        GSYVideoView::class.java.getDeclaredField("mOriginUrl").apply { isAccessible = true }.get(player) as String

    /** The first row of view type [type] laid out in the list. */
    private fun RecyclerView.row(type: Int) = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
        .firstOrNull { it.itemViewType == type }
}
