package app.main

import app.config2.AnalyticsTracker
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.InitAppUtils
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The SDKs the launch screen starts, and the analytics events reaching /statistics/saveEvent. */
@RunWith(RobolectricTestRunner::class)
class SdkStartupTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        SdkSetup.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun initSdkStartsFacebookAndEventsReachTheBackendWithTheCommonProperties() {
        InitAppUtils.initSdk(RuntimeEnvironment.getApplication())
        assertTrue(FacebookSdk.isInitialized())

        var sent: Boolean? = null
        AnalyticsTracker.logEvent("start_app", mutableMapOf("from" to "test")) { sent = it }
        waitUntil { sent != null }
        assertEquals(true, sent)
        val event = server.lastEvent()
        assertEquals("start_app", event["event"])
        @Suppress("UNCHECKED_CAST")
        val info = event["info"] as Map<String, Any?>
        assertEquals("test", info["from"])
        assertEquals("1.0.8", info["app_version_name"])
        assertTrue(info.containsKey("android_id"))
    }
}
