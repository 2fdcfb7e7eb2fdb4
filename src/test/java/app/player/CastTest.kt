package app.player

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.cast.CastController
import app.config2.UserCenterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Google Cast without a cast device (Robolectric has no Cast runtime): the unavailable path. */
@RunWith(RobolectricTestRunner::class)
class CastTest {

    @After
    fun tearDown() = CastController.reset()

    @Test
    fun castingWithoutACastRuntimeReportsFailureAndMarksCastUnavailable() {
        UserCenterViewModel.instance.profileData.value.cast_fail = "Cast failed"
        CastController.title = "Movie"
        CastController.url = "http://127.0.0.1/movie/index.m3u8"

        CastController.startCast()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(CastController.castAvailable)
        assertNull(CastController.getSessionManager())
        assertEquals("Cast failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingTheCastButtonBeforeAUrlIsKnownShowsTheLoadingText() {
        UserCenterViewModel.instance.profileData.value.c_loading = "Loading..."
        val button = View(RuntimeEnvironment.getApplication())
        CastController.touchListener.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        CastController.touchListener.onTouch(button, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Loading...", ShadowToast.getTextOfLatestToast())
    }
}
