package ui

import app.config2.BillingManager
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
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The A home (J5) and its three tabs: home (J6), trailers (J7) and VIP (J8). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = startBackend(isB = false)
        // Test setup: the SDKs the launch screen starts before it opens the A home.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        startFirebase()
        // A zone whose short name has an offset, as the push topic of the zone is made from it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Firebase as the merged manifest and google-services values would set it up. */
    private fun startFirebase() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"
            packageName = app.packageName
            metaData = Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar", "crashlytics.CrashlyticsRegistrar").forEach {
                    putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar")
                }
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setApiKey("AIzaSyA0000000000000000000000000000000").setProjectId("a-side").build())
    }

    private fun <T> served(request: suspend app.net.ApiService.() -> ApiResponse<T>): T =
        (runBlocking { Repository.request(request) } as ApiResponse.Success).data

    @Test
    fun showsItsThreeTabsAndTheSelectedOne() {
        val (home, trailers, vip) = activity.tabFragments
        waitUntil { home.isVisible }
        assertTrue(home is HomeFragment && trailers is TrailerFragment && vip is VipFragment)
        assertFalse(trailers.isVisible || vip.isVisible)

        activity.binding!!.bottomNavView.selectedItemId = R.id.trailer
        waitUntil { trailers.isVisible && !home.isVisible }

        activity.binding!!.bottomNavView.selectedItemId = R.id.vip
        waitUntil { vip.isVisible && !trailers.isVisible }
    }

    @Test
    fun theVipTabShowsABadgeWhileTheAppAsksForIt() {
        val nav = activity.binding!!.bottomNavView
        UserCenterViewModel.showBadgeLive.value = true
        waitUntil { nav.getBadge(R.id.vip)?.isVisible == true }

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
    }
}
