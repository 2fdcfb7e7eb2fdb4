package app.config2

import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class StartupViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        UserCenterViewModel.vipChangedLive.value = null
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun configWithIsBFalseChoosesTheAFace() {
        server.setB(false)
        StartupViewModel().initConfig()
        waitUntil { UserCenterViewModel.vipChangedLive.value != null }
        assertEquals(true, UserCenterViewModel.vipChangedLive.value)
    }

    @Test
    fun configWithIsBTrueLoadsTheStringsPackThenChoosesTheBFace() {
        StartupViewModel().initConfig()
        waitUntil { UserCenterViewModel.vipChangedLive.value != null }
        assertEquals(false, UserCenterViewModel.vipChangedLive.value)
        assertEquals("Cancel", UserCenterViewModel.profileData.value.c_cancel)
        assertEquals("Cancel", AppConfig.tb?.c_cancel)
    }
}
