package app.android

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Get [WindowController] for [Activity].
 */
fun windowController(
    activity: Activity
) = WindowController(
    window = activity.window
)

/**
 * Window Controller
 */
class WindowController(val window: Window) {
    val insetsController by lazy(fun(): WindowInsetsControllerCompat {
        return WindowCompat.getInsetsController(window, window.decorView)
    })

    /**
     * Set navigation bar color
     */
    fun setNavigationBarColorRes(
        @ColorRes colorRes: Int
    ) {
        // Resolved through the application context, so activity theme overlays do not apply.
        window.navigationBarColor = colorRes.getColor()
    }

    /**
     * Set status bar color
     */
    fun setStatusBarColorRes(
        @ColorRes colorRes: Int
    ) {
        window.statusBarColor = colorRes.getColor()
    }

    /**
     * Lay the window out edge to edge
     * with transparent system bars.
     */
    fun makeEdgeToEdge() {
        // After this, content draws behind the system bars, and views must take insets themselves,
        // e.g. through WindowInsetsPaddingListener.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    // The other names callers use for the setters above.
    fun setStatusBarColor(@ColorRes colorRes: Int) = setStatusBarColorRes(colorRes)
    fun statusBarColor(@ColorRes colorRes: Int) = setStatusBarColorRes(colorRes)
    fun navigationBarColorRes(@ColorRes colorRes: Int) = setNavigationBarColorRes(colorRes)

    /** Status bar in [colorRes], with the light-status-bar appearance (dark icons). */
    fun lightStatusBar(@ColorRes colorRes: Int) {
        setStatusBarColorRes(colorRes)
        insetsController.isAppearanceLightStatusBars = true
    }

    /** Both system bars in [colorRes]. */
    fun applyColor(@ColorRes colorRes: Int) {
        setStatusBarColorRes(colorRes)
        setNavigationBarColorRes(colorRes)
    }

    /** The home screens' window set-up: edge to edge, as [makeEdgeToEdge]. */
    fun setup() = makeEdgeToEdge()

    /** Configures a window through a [WindowController]. */
    class Builder(window: Window) {
        private val controller = WindowController(window)

        fun makeEdgeToEdge() = controller.makeEdgeToEdge()
    }
}
