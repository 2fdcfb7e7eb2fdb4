package app.main

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a start, which Robolectric leaves out: Android creates the manifest's content providers
 * (Firebase's init provider, androidx-startup, ...), highest init order first, when the process starts, and
 * binds the app's own services, and its runtime logs an uncaught exception; Robolectric hands bindService a null binder unless given one, so Firebase
 * sessions' lifecycle service (bound by Firebase's start) is given first, as its client asks for it (the
 * action is the process id).
 * The SDKs read their values from the app's manifest and resources.
 */
object SdkSetup {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Android's runtime gives each process a default handler for uncaught exceptions (it logs them),
        // which Crashlytics' own handler hands on to; a plain JVM has none.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
        }
        val sessions = Intent(app, SessionLifecycleService::class.java).setAction(Process.myPid().toString())
            .setPackage(app.packageName)
        val service = Robolectric.buildService(SessionLifecycleService::class.java, sessions).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sessions, sessions.component, service.onBind(sessions))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }
}
