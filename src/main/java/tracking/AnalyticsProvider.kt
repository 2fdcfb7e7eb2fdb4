package tracking

import app.main.MainApplication
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: Firebase Analytics for the application context. */
object AnalyticsProvider {
    @JvmStatic
    fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.instance)
}
