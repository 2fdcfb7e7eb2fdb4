package app.dialogs

import app.config2.UserCenterViewModel
import com.facebook.appevents.AppEventsLogger
import crash.CrashlyticsProvider
import tracking.AnalyticsProvider

/**
 * Hands [id] to the third-party SDKs as their user id (Crashlytics, analytics, Facebook app
 * events), as the launch screen does for a user without an account. A blank id sets nothing.
 */
fun UserCenterViewModel.setThirdUserId(id: String) {
    if (id.isBlank()) return
    CrashlyticsProvider.get().setUserId(id)
    AnalyticsProvider.get().setUserId(id)
    AppEventsLogger.setUserID(id)
}
