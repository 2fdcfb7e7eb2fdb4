package ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.binding.HomeBinding2
import app.binding3.ActivityStack
import app.config2.UserCenterViewModel
import app.main.LaunchActivity
import app.main.SdkSetup
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.tap
import testing.waitUntil

/**
 * Starts the launcher against the running backend replacement (isB false) and the A home it
 * opens, as a person starting the app gets it.
 */
fun startAHome(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // What Android does before the application: the manifest's content providers; and a device's ANDROID_ID.
    SdkSetup.start()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    // A zone whose short name has an offset, as the push topic of the zone is made from it.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
    UserCenterViewModel.vipChangedLive.value = null
    // A start with no screen of an earlier test still running.
    startedScreens.forEach { runCatching { it.pause().stop().destroy() } }
    startedScreens.clear()
    ActivityStack.activities.clear()
    val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    waitUntil { launch.isFinishing }
    return Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup().also { startedScreens += it }
}

/** The screens these tests started, closed when the next test starts the app afresh. */
val startedScreens = mutableListOf<ActivityController<*>>()

/** The intent of the screen started last, checked to open [screen]. */
fun nextStarted(screen: Class<*>) = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also {
    assertEquals(screen.name, it?.component?.className)
}

/** The screen started last, checked to be [T] and created as the system would. */
inline fun <reified T : Activity> opened(): T =
    Robolectric.buildActivity(T::class.java, nextStarted(T::class.java)).setup().also { startedScreens += it }.get()

/** The first view under this one that is shown with a size and matches [test]. */
fun View.shownChild(test: (View) -> Boolean): View? =
    if (isShown && width > 0 && test(this)) this
    else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.shownChild(test) }

/** [text] reads on its screen's window: a contrast of at least 4.5, as body text needs. */
fun assertReadable(screen: Activity, text: TextView) {
    val window = (screen.window.decorView.background as ColorDrawable).color
    assertTrue("${text.text} on its window", ColorUtils.calculateContrast(text.currentTextColor, window) >= 4.5)
}

/** Taps the first movie of the home tab's movie row and returns the detail it opens. */
fun MainActivity.openFirstMovie(): VideoDetailActivity {
    val row = ((tabFragments[0] as HomeFragment).binding as HomeBinding2).recyclerView2
    waitUntil { row.getChildAt(0)?.width ?: 0 > 0 }
    tap(row.getChildAt(0))
    return opened()
}
