package app.main

import android.app.Activity
import android.os.Looper
import app.binding3.ActivityStack
import app.binding3.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun startsFromTheManifestAndKeepsTheActivityStack() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertSame(app, MainApplication.instance)

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        assertTrue(ActivityStack.activities.contains(activity))
        assertSame(activity, ActivityStack.getCurrentActivity())

        controller.pause().stop().destroy()
        assertFalse(ActivityStack.activities.contains(activity))
    }

    @Test
    fun toastsShowTextAndStringResourcesButNotBlankText() {
        ToastUtils.show(0, "   ")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())

        ToastUtils.showToast("saved")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("saved", ShadowToast.getTextOfLatestToast())

        ToastUtils.showRes(com.main.R.string.success)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
    }
}
