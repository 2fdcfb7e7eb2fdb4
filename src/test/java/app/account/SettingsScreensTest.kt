package app.account

import androidx.databinding.DataBindingUtil
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.databinding.CheckableRowBinding
import app.net.HeaderInterceptor
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.LanguageActivity
import model.SN
import model.TK
import model.UserSession
import net.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The settings screen: the account it opens, log out; the language screen: its rows name the languages. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 0)
        server.stop()
    }

    @Test
    fun theAccountScreenShowsTheAccountAndLogOutSignsOut() {
        val session = (runBlocking { Repository.request(RegisterLambda("settings-reader", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(session, 0)
        val settings = Robolectric.buildActivity(TK::class.java).setup().get()

        settings.binding!!.accountLayout.performClick()
        val account = Robolectric.buildActivity(SN::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        waitUntil { account.binding!!.accountValueText.text.toString() == "settings-reader" }

        settings.binding!!.logoutText.performClick()
        waitUntil { settings.isFinishing }
        assertFalse(UserCenterViewModel.isLoggedIn)
        assertEquals(0, UserCenterViewModel.user.value.userId)
    }

    @Test
    fun pickingALanguageKeepsItAndLoadsItsStringsPack() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        waitUntil { screen.languagesLiveData.value?.size == 2 }
        assertEquals("fr", screen.languagesLiveData.value!![1].first)
        val rows = screen.binding!!.recyclerView
        waitUntil { rows.childCount == 2 }
        assertEquals(listOf("English", "Français"),
            (0..1).map { DataBindingUtil.getBinding<CheckableRowBinding>(rows.getChildAt(it))!!.titleView.text.toString() })

        tap(rows.getChildAt(1))
        tap((screen.binding as app.databinding.SettingsBinding4).titleText)
        var next: android.content.Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { next = it } != null }

        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals("fr", AppConfig.appLanguage)
        assertEquals("fr", HeaderInterceptor.appLanguage)
        assertTrue(java.io.File(screen.filesDir, "mod/mod_t").isFile)
    }
}
