package ui

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import ads.AdmobUtil
import app.config2.UserCenterViewModel
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitUntil

/** The A ad views: hidden for a VIP user; for others they ask for an ad, which fails here. */
@RunWith(RobolectricTestRunner::class)
class AdViewsTest {

    @Before
    fun setUp() {
        UserCenterViewModel.processingFlag.value = true
    }

    @After
    fun reset() {
        UserCenterViewModel.processingFlag.value = false
        UserCenterViewModel.updateUser(UserSession(), 0)
        AdmobUtil.instance = null
    }

    private fun attachAdViews(): Pair<BannerAdContainer, NativeAdContainer> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = BannerAdContainer(activity)
        val native = NativeAdContainer(activity)
        activity.setContentView(LinearLayout(activity).apply {
            addView(banner)
            addView(native)
        })
        waitUntil { banner.isAttachedToWindow && native.isAttachedToWindow }
        return banner to native
    }

    @Test
    fun adViewsStayHiddenForAVipUser() {
        // Test setup only: a session whose VIP time ends in an hour.
        UserCenterViewModel.updateUser(UserSession(expireMillis = System.currentTimeMillis() + 3_600_000), 0)
        val (banner, native) = attachAdViews()

        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, native.childCount)
        // No native ad was asked for.
        assertFalse(AdmobUtil.instance?.secondaryLoading == true)
    }

    @Test
    fun adViewsAskForAnAdForOthersAndStayEmptyWhenNoneComes() {
        val (banner, native) = attachAdViews()

        assertEquals(View.VISIBLE, banner.visibility)
        val util = AdmobUtil.instance!!
        // The native card waits for the ad it asked for until the request fails.
        assertTrue(util.viewCallback != null)
        waitUntil { !util.secondaryLoading }
        assertEquals(0, native.childCount)
        assertEquals(null, util.nativeAdView)
    }
}
