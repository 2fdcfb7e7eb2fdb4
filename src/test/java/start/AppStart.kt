package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.main.SdkSetup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.startBackend
import java.io.File

/**
 * The start command (not a test: surefire's default patterns skip this name). It starts the backend
 * replacement on 127.0.0.1, points the app at it (api_url), starts the manifest's launcher activity,
 * follows the activities it starts until none is started for `settle` ms, then prints the shown
 * activity with its visible view tree and writes a PNG of its window.
 *
 * `mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DisB=false [-Dout=target/start.png]
 * [-Dserver=none] [-Dsettle=5000] [-Dtimeout=60000] [-Drobolectric.logging=stdout]` (surefire hands -D values to the test JVM).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val isB = System.getProperty("isB", "false").toBoolean()
        val out = File(System.getProperty("out", "target/start.png")).absoluteFile
        val settleMs = System.getProperty("settle", "5000").toLong()
        val end = System.currentTimeMillis() + System.getProperty("timeout", "60000").toLong()
        val server = startBackend(isB)
        // -Dserver=none: the api_url points at the closed port of a stopped server (the launcher's retry).
        if (System.getProperty("server") == "none") server.stop()
        println("backend ${server.baseUrl()} isB=$isB${if (System.getProperty("server") == "none") " (stopped)" else ""}")
        try {
            // What a device and Android give before the launcher: the application (Robolectric made it from
            // the manifest), an android_id and the manifest's content providers.
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            SdkSetup.start()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            var shown: ActivityController<out Activity>? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<out Activity>
                println("start ${cls.name}")
                val next = Robolectric.buildActivity(cls, intent).setup()
                shown?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
                shown = next
                intent = nextStarted(minOf(System.currentTimeMillis() + settleMs, end))
            }
            val activity = shown!!.get()
            println("shown ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
            ShadowToast.getTextOfLatestToast()?.let { println("last toast \"$it\"") }
            val root = activity.window.decorView
            print(root, 0)
            screenshot(root, out)
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until an activity is started (its intent) or [until] passes (null). */
    private fun nextStarted(until: Long): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun print(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        // Ids without a package byte are generated ones (View.generateViewId), not resources.
        val id = when {
            v.id == View.NO_ID -> ""
            v.id ushr 24 == 0 -> " #${v.id}"
            else -> " #" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { v.id.toString() }
        }
        val text = if (v is TextView) " \"${v.text}\"" else ""
        println("  ".repeat(depth) + v.javaClass.name + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }

    private fun screenshot(root: View, out: File) {
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot $out (${bitmap.width}x${bitmap.height})")
    }
}
