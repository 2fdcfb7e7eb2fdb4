package app.home

import android.os.Looper
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.config2.AppConfig
import app.databinding.VideoItemBaseBinding
import app.home.list.CategoryFragment
import app.home.list.HomeFragment
import app.home.list.LiveContainerFragment
import app.home.list.MineFragment
import app.home.list.ShortVideoFragment
import app.home.list.fetchHomeData
import app.main.SdkSetup
import app.ui.PlayerActivity
import com.b.R
import com.norvonor.net.entity.ApiResponse
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

/** The B home (J16), its home tab's column tabs (J17), a column's list (J18) and the short-video tab (J21). */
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
    }

    @Test
    fun theHomeTabShowsTheServedColumnsAsTabs() {
        val columns = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }
        val tabs = homeTab.binding!!.tabLayout
        waitUntil { tabs.tabCount == columns.size }
        assertEquals(columns.map { it.title }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aColumnListsItsSectionsAndATitleOpensThePlayer() {
        val column = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }[0]
        val sections = (runBlocking { fetchHomeData(column, 1) } as ApiResponse.Success).data
        waitUntil { homeTab.fragmentCache[0] != null }
        val list = homeTab.fragmentCache[0]!!.second
        val rows = list.binding!!.recyclerView
        waitUntil { list.itemsLiveData.value.orEmpty().any { it.viewType == 3 } }
        // The user scrolls down to the first title of the list.
        rows.scrollToPosition(list.itemsLiveData.value!!.indexOfFirst { it.viewType == 3 })
        waitUntil { rows.movieRow() != null }
        val groupTitles = list.itemsLiveData.value!!.filter { it.viewType == 2 && it.id != -100 }.map { it.title }
        assertEquals(sections.filter { it.category.type == 1 }.map { it.category.title }, groupTitles)

        val row = rows.movieRow()!!
        val movie = list.adapter.getItemOrNull(row.bindingAdapterPosition) as Movie
        shadowOf(activity).clearNextStartedActivities()
        row.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(movie.id, started.getIntExtra("videoId", 0))
    }

    @Test
    fun loadMoreAppendsTheColumnsNextPage() {
        val column = runBlocking { (TabsFromServerCoroutine().invoke() as ApiResponse.Success).data }[0]
        val next = (runBlocking { fetchHomeData(column, 2) } as ApiResponse.Success).data
        waitUntil { homeTab.fragmentCache[0] != null }
        val list = homeTab.fragmentCache[0]!!.second
        waitUntil { list.itemsLiveData.value.orEmpty().any { it.viewType == 3 } && list.loadState == 0 }
        val firstPage = list.itemsLiveData.value!!

        // The user drags the end of the list up.
        val rows = list.binding!!.recyclerView
        rows.scrollToPosition(firstPage.lastIndex)
        waitUntil { !rows.canScrollVertically(1) }
        val layout = list.binding!!.refreshLayout
        val y = layout.height * 0.8f
        for ((i, action) in (listOf(MotionEvent.ACTION_DOWN) + List(10) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP).withIndex()) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 16L, action, 100f, y - i * 30, 0))
        }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.itemsLiveData.value!!.size > firstPage.size }
        assertEquals(firstPage, list.itemsLiveData.value!!.take(firstPage.size))
        val added = list.itemsLiveData.value!!.drop(firstPage.size).filter { it.viewType == 2 }.map { it.title }
        assertEquals(next.filter { it.category.type == 1 }.map { it.category.title }, added)
    }

    @Test
    fun theShortVideoTabPlaysTheFirstTrailersLookedUpUrl() {
        // The IMDb lookup of the trailers' video pages goes to the backend replacement.
        AppConfig.mmkv.encode("imdb_url", server.baseUrl())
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

    /** The first movie row laid out in the list. */
    private fun RecyclerView.movieRow() = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
        .firstOrNull { it.itemViewType == 3 }
}
