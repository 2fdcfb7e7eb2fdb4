package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's crash reporter: Firebase Crashlytics of the default Firebase app. */
object CrashlyticsProvider {
    @JvmStatic
    fun get(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
