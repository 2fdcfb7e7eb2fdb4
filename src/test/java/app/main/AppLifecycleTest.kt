package app.main

import android.app.Activity
import androidx.startup.InitializationProvider
import app.binding3.ActivityStack
import app.config2.UserCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The foreground flag follows the process lifecycle; the activity stack follows the activities. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {

    @Test
    fun theForegroundFlagAndTheStackFollowTheActivities() {
        // Test setup: Android creates the manifest's startup provider, which starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.main.androidx-startup")
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(true, UserCenterViewModel.loadingLive.value)
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf(first.get(), second.get()), ActivityStack.activities.takeLast(2))

        second.pause().stop().destroy()
        first.pause().stop()
        // The process counts as stopped 700 ms after its last activity stopped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(false, UserCenterViewModel.loadingLive.value)
        assertFalse(ActivityStack.activities.contains(second.get()))
        assertTrue(ActivityStack.activities.contains(first.get()))
        first.destroy()
    }
}
