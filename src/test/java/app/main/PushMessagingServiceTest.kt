package app.main

import sdk.InitAppUtils
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.config2.AppConfig
import app.net.RegisterLambda
import app.config2.UserCenterViewModel
import com.norvonor.net.entity.ApiResponse
import app.net.Repository
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** FCM token upload, foreground notifications and the data-message types. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private lateinit var server: BackendServer
    private val service get() = Robolectric.buildService(PushMessagingService::class.java).get()

    @Before
    fun setUp() {
        server = startBackend()
        // The launch screen starts the SDKs before any screen of the app runs.
        SdkSetup.start()
        InitAppUtils.initSdk(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 0)
        server.stop()
    }

    @Test
    fun aNewTokenOfASignedInUserReachesTheServer() {
        val session = (runBlocking { Repository.request(RegisterLambda("pushreader", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
        service.onNewToken("fcm-token-1")
        waitUntil { server.pushTokens()["user:${session.userId}"] != null }
        assertEquals("fcm-token-1", server.pushTokens()["user:${session.userId}"])
    }

    @Test
    fun foregroundMessagesWithImagesPostNotificationsThatEachOpenTheirTarget() {
        UserCenterViewModel.loadingLive.value = true
        fun message(title: String, value: String) = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", "Season 2 is out")
            putString("gcm.n.image", server.baseUrl() + "/files/poster.png")
            putString("openType", "2")
            putString("openValue", value)
        })
        // Two arrive together, before either image has loaded.
        service.onMessageReceived(message("New episode", "7"))
        service.onMessageReceived(message("New topic", "8"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitUntil { shadowOf(manager).allNotifications.size == 2 }
        for (posted in shadowOf(manager).allNotifications) {
            val opened = shadowOf(posted.contentIntent).savedIntent
            assertEquals(LaunchActivity::class.java.name, opened.component?.className)
            assertEquals(if (shadowOf(posted).contentTitle == "New episode") "7" else "8", opened.getStringExtra("openValue"))
        }
    }

    @Test
    fun type200SwitchesTheApiAddress() {
        val other = BackendServer(true)
        val url = other.start(0)
        try {
            service.handleIntent(Intent().putExtras(Bundle().apply {
                putString("msg_type", "200")
                putString("url", url)
            }))
            assertEquals(url, AppConfig.apiUrl)
            assertNotNull(runBlocking { Repository.request { getNotice() } } as? ApiResponse.Success)
        } finally {
            other.stop()
        }
    }
}
