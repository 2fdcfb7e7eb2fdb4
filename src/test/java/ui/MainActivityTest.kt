package ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBinding2
import app.binding.ListScreenBinding
import app.config2.BillingManager
import app.dialogs.NoticeDialog
import app.config2.UserCenterViewModel
import app.config2.VipFragment
import app.net.BannersLambda
import app.net.Repository
import app.net.SchemesRequest
import app.net.ShortVideoRequest
import app.payment.PaymentViewModel
import app.payment.FeedbackViewModel
import app.payment.VideoViewModel
import com.a.R
import android.content.Intent
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The A home as the launcher opens it, and its three tabs: home, trailers and VIP. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = startBackend(isB = false)
        controller = startAHome()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun <T> served(request: suspend app.net.ApiService.() -> ApiResponse<T>): T =
        (runBlocking { Repository.request(request) } as ApiResponse.Success).data

    @Test
    fun showsTheNoticeThenItsThreeTabsAndTheSelectedOne() {
        // The notice the server configures is readable and closes on its button.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NoticeDialog && it.binding?.btnConfirm?.width ?: 0 > 0 } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        assertEquals("Welcome", notice.binding!!.tvTitle.text.toString())
        assertTrue(notice.binding!!.tvContent.width > 0)
        tap(notice.binding!!.btnConfirm)
        waitUntil { notice.dialog == null }

        val (home, trailers, vip) = activity.tabFragments
        waitUntil { home.isVisible }
        assertTrue(home is HomeFragment && trailers is TrailerFragment && vip is VipFragment)
        assertFalse(trailers.isVisible || vip.isVisible)

        tap(activity.findViewById(R.id.trailer))
        waitUntil { trailers.isVisible && !home.isVisible }

        tap(activity.findViewById(R.id.vip))
        waitUntil { vip.isVisible && !trailers.isVisible }
    }

    @Test
    fun aTurnedHomeShowsOnlyTheTabThatIsTapped() {
        // The screen turned: the system makes it again, with the tabs it had.
        controller.recreate()
        tap(activity.findViewById(R.id.trailer))
        waitUntil { activity.tabFragments[1].isVisible }
        val tabs = activity.supportFragmentManager.fragments.filter { it.tag in listOf("0", "1", "2") }
        assertEquals(listOf("1"), tabs.filter { it.isVisible }.map { it.tag })
        assertEquals(3, tabs.size)
    }

    @Test
    fun theVipTabShowsABadgeWhileTheAppAsksForIt() {
        val nav = activity.binding!!.bottomNavView
        // Set again until shown: the A config the start loads may still answer with its own value.
        waitUntil { UserCenterViewModel.showBadgeLive.value = true; nav.getBadge(R.id.vip)?.isVisible == true }

        UserCenterViewModel.showBadgeLive.value = false
        waitUntil { nav.getBadge(R.id.vip)?.isVisible == false }
    }

    @Test
    fun aNotificationOfTypeOneOpensTheDetailAndOthersOpenNothing() {
        shadowOf(activity).clearNextStartedActivities()
        activity.handleIntent(Intent().putExtra("openType", "5").putExtra("openValue", "7"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.handleIntent(Intent().putExtra("openType", "1").putExtra("openValue", "7"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("videoId", 0))
    }

    @Test
    fun theHomeTabListsTheServedBannersAndMovies() {
        val model = (activity.tabFragments[0] as HomeFragment).getViewModel() as FeedbackViewModel
        val banners = served(BannersLambda(1))
        waitUntil { model.requestQueue.realCount == banners.size && model.headerList.itemCount > 0 && model.feedList.itemCount > 0 }

        assertEquals(banners.map { it.title }, (0 until banners.size).map { model.requestQueue.getData(it).title })
        assertTrue((0 until model.headerList.itemCount).all { model.headerList.getItem(it).type == "Movie" })
        assertTrue((0 until model.feedList.itemCount).all { model.feedList.getItem(it).type == "TV" })

        // The banner's shown page opens its title, and the title bar's search icon the search.
        val screen = (activity.tabFragments[0] as HomeFragment).binding as HomeBinding2
        val pager = screen.banner.viewPager2
        var page: View? = null
        waitUntil { (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)?.also { page = it }?.width ?: 0 > 0 }
        tap(page!!)
        assertTrue(nextStarted(VideoDetailActivity::class.java).getIntExtra("videoId", 0) in banners.map { it.id })
        tap(screen.logoView)
        nextStarted(SearchActivity::class.java)
        assertReadable(activity, activity.window.decorView.shownChild { it is TextView && it.text.isNotEmpty() } as TextView)
    }

    @Test
    fun theTrailerTabListsTheServedTrailers() {
        val model = (activity.tabFragments[1] as TrailerFragment).getViewModel() as VideoViewModel
        val trailers = served(ShortVideoRequest("", 20))
        waitUntil { model.videoList.value?.size == trailers.size }

        assertEquals(trailers.map { it.id }.sorted(), model.videoList.value!!.map { it.id }.sorted())
    }

    @Test
    fun theVipTabListsThePlansAndAPurchaseEndsUnpaid() {
        val model = (activity.tabFragments[2] as VipFragment).getViewModel() as PaymentViewModel
        val plans = served(SchemesRequest(false))
        waitUntil { model.items.value != null }
        assertEquals(plans.map { it.name }, model.items.value!!.map { it.name })

        var result: Int? = null
        BillingManager.startPurchase(plans[0], false) { code, _ -> result = code }
        waitUntil { result != null }

        assertNotEquals(0, result)
        assertFalse(UserCenterViewModel.vipFlag.value)
        assertEquals(0L, server.deviceVipEnd(app.config2.AppConfig.deviceId))

        // The tab's header image opens the feedback form.
        tap(activity.findViewById(R.id.vip))
        tap(((activity.tabFragments[2] as VipFragment).binding as ListScreenBinding).posterImage)
        nextStarted(FeedbackActivity::class.java)
    }
}
