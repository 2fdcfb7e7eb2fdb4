package app.main

import android.app.Activity
import app.ad.AdUtil
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.payment2.HomeBannerAdLayout
import app.payment2.MovieVerticalAdLayout
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitUntil

/**
 * The AppLovin MAX ad layouts ask AdUtil for ads; with no ad service reachable the loads
 * fail and the layouts stay empty.
 */
@RunWith(RobolectricTestRunner::class)
class AdUtilTest {

    /** A signed-out user on a config with ads on (earlier tests may leave a VIP or an ad-free config). */
    @Before
    fun setUp() {
        AppConfig.enableAd = true
        UserCenterViewModel.updateUser(UserSession(), 1)
    }

    @After
    fun tearDown() = AdUtil.destroyAllAds()

    @Test
    fun aHomeBannerForAFreeUserWaitsEmptyWhileNoAdCanLoad() {
        assertEquals(true, UserCenterViewModel.freeUserFlag.value)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = HomeBannerAdLayout(activity)
        activity.setContentView(banner)
        banner.index = 0
        // The SDK is not initialised (no ad service here), so the load ends at once without an ad;
        // the layout stays registered for a later ad and shows nothing.
        assertEquals(0, AdUtil.homeBannerPendingCount)
        assertTrue(AdUtil.homeBannerCallbacks.isNotEmpty())
        assertTrue(AdUtil.homeBannerNativeAds.isEmpty())
        assertEquals(0, banner.childCount)
        assertNull(AdUtil.getOrLoadBannerAd())
    }

    @Test
    fun aFailedMovieAdCountsTheFailureForTheRetryWait() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cell = MovieVerticalAdLayout(activity)
        activity.setContentView(cell)
        waitUntil(30_000) { AdUtil.movieVerticalFailCount > 0 }
        assertTrue(AdUtil.movieVerticalAds.isEmpty())
        assertEquals(0, cell.childCount)

        // Leaving the screen unregisters the layout from the shared callback list.
        assertTrue(AdUtil.movieVerticalCallbacks.isNotEmpty())
        activity.setContentView(android.view.View(activity))
        assertTrue(AdUtil.movieVerticalCallbacks.isEmpty())
    }
}
