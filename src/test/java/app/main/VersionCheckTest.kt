package app.main

import android.os.Looper
import app.config2.UserCenterViewModel
import app.dialog.CacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The version check prompts for the served newer version once; the prompt opens the update page. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        CacheManager.hasShown = false
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewerServedVersionIsPromptedOnceAndUpdateOpensTheDownloadPage() {
        // Any screen of the app can host the check (the B home does it at start-up, the settings on a tap).
        val activity = Robolectric.buildActivity(PreviewPictureActivity::class.java).setup().get()
        CacheManager.doPreheat(activity, false, false)
        var prompt: CacheManager? = null
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("CacheManager") as CacheManager?)?.also { prompt = it } != null }
        assertEquals("109", prompt!!.updateInfo["version"])
        waitUntil { prompt!!.binding != null }
        assertEquals("Faster start-up and fixes for downloads.", prompt!!.binding!!.tvContent.text.toString())

        // No store app resolves the store page here, so the download page opens.
        prompt!!.binding!!.updateButton.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://example.com/app/update", opened.dataString)
        waitUntil { server.events().any { it["event"] == "update" } }

        // A later automatic check shows no second prompt.
        prompt!!.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        CacheManager.doPreheat(activity, false, false)
        waitUntil { !CacheManager.enabled }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CacheManager"))
    }

    @Test
    fun aFailedCheckFromTheSettingsSaysTheAppIsUpToDate() {
        val activity = Robolectric.buildActivity(PreviewPictureActivity::class.java).setup().get()
        server.stop()
        CacheManager.check(activity, true, true)
        waitUntil { !CacheManager.enabled }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UserCenterViewModel.profileData.value.settings_latest_version, ShadowToast.getTextOfLatestToast())
    }
}
