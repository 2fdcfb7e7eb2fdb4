package app.main

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.binding3.ActivityStack
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.net.Repository
import app.payment2.CheckInActivity
import app.payment2.SearchActivity
import app.ui.FilterActivity
import app.ui.SubjectActivity
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import net.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testing.waitUntil
import ui.MainActivity

/** The launcher's start routing and its re-entry routing. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        SdkSetup.start()
        // A device has an ANDROID_ID (the campaign check sends it); Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        UserCenterViewModel.vipChangedLive.value = null
    }

    @After
    fun tearDown() = server.stop()

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theServerChoosesTheAOrTheBHome() {
        server.setB(false)
        val a = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitUntil { a.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        // The Widevine module's id names the device in its own calls: its feedback thread, then its list.
        waitUntil { AppConfig.deviceId.isNotBlank() }
        assertTrue(runBlocking { Repository.requestPage("me@example.org", "It stutters") } is ApiResponse.Success)
        assertEquals("device:${AppConfig.deviceId}", server.feedbackThreads().single()["owner"])
        assertEquals(1, (runBlocking { Repository.request { getFeedback() } } as ApiResponse.Success).data.size)

        UserCenterViewModel.vipChangedLive.value = null
        server.setB(true)
        val b = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitUntil(20_000) { b.isFinishing }
        val home = nextStarted()
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertEquals(PlayerActivity::class.java.name, home?.getStringExtra("localPlayer"))
    }

    @Test
    fun aFailedStartShowsRetryAndRetryingReachesTheHome() {
        server.stop()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val binding = launch.binding!!
        waitUntil { binding.btnRetry.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.llLoading.visibility)

        server = startBackend(isB = false)
        binding.btnRetry.performClick()
        waitUntil { launch.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aNotificationTapWhileTheBHomeRunsOpensTheTarget() {
        // The B home is running (in the activity stack) and the face is B.
        val home = Robolectric.buildActivity(HomeActivity::class.java).get()
        ActivityStack.activities.add(home)
        UserCenterViewModel.vipChangedLive.value = false
        fun tap(type: String) = Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
            .putExtra("openType", type).putExtra("openValue", "7")
        try {
            // openType → the screen it opens and the extra that carries openValue "7" (none for 4 and 6).
            val targets = listOf(
                Triple("1", app.ui.PlayerActivity::class.java, "videoId" to 7),
                Triple("2", SubjectActivity::class.java, "topicId" to 7),
                Triple("3", SearchActivity::class.java, "keywords" to "7"),
                Triple("4", FilterActivity::class.java, null),
                Triple("6", CheckInActivity::class.java, null),
            )
            for ((type, screen, extra) in targets) {
                val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap(type)).setup().get()
                assertTrue(launch.isFinishing)
                val target = nextStarted()
                assertEquals("openType $type", screen.name, target?.component?.className)
                extra?.let { (key, value) -> assertEquals("openType $type", value, target?.extras?.get(key)) }
            }

            // On the A face a tap opens nothing.
            UserCenterViewModel.vipChangedLive.value = true
            Robolectric.buildActivity(LaunchActivity::class.java, tap("2")).setup()
            assertNull(nextStarted())
        } finally {
            ActivityStack.activities.remove(home)
        }
    }
}
