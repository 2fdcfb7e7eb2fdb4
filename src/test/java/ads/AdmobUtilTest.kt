package ads

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.main.SdkSetup
import app.net.CreateOrderRequest
import app.net.Repository
import com.facebook.FacebookSdk
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil
import ui.MainActivity

/** The A home preloads an interstitial and a rewarded ad for a free user, none for a VIP; no ad loads here. */
@RunWith(RobolectricTestRunner::class)
class AdmobUtilTest {
    private lateinit var server: BackendServer
    private var home: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server = startBackend(isB = false)
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        AdmobUtil.instance = null
    }

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        UserCenterViewModel.updateUser(UserSession(), 0)
        server.stop()
    }

    /** The failed ad loads AdmobUtil has logged so far. */
    private fun failedLoads() = ShadowLog.getLogs().count { it.msg?.contains("No fill") == true }

    @Test
    fun aFreeUserGetsBothPreloadsWhichFailHere() {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { failedLoads() == 2 }
        assertNull(AdmobUtil.getInstance().interstitialAd)
        assertNull(AdmobUtil.getInstance().rewardedAd)
    }

    @Test
    fun aVipUserGetsNoPreload() {
        // Test setup: the device's VIP, paid by the test's own call.
        AppConfig.deviceId = "admob-test-device"
        val order = (runBlocking { Repository.request(CreateOrderRequest(1, false)) } as ApiResponse.Success).data
        server.markPaid(order.order_id)
        var done: Boolean? = null
        UserCenterViewModel.refreshUserInfo { done = it }
        waitUntil { done != null && UserCenterViewModel.vipFlag.value }

        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(0, failedLoads())
    }
}
