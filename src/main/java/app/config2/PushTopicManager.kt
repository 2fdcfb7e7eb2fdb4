/*
 * Keeps the device's push topics in step with the user's group and time zone, and uploads the push
 * token. updateSubscriptions first requests the current token, then issues topic subscribe and
 * unsubscribe calls that complete asynchronously, each logged by its listener. Only the time zone
 * subscription writes back, saving the zone to AppConfig once its task completes.
 */
package app.config2

import androidx.lifecycle.MutableLiveData
import app.messaging.TokenCompleteListener
import app.net.PushTokenRequest
import app.net.Repository
import app.config2.AnalyticsTracker.recordError as record
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PushTopicManager {
    /**
     * Holds the latest push token; uploadPushToken sends this value when called without an
     * argument.
     */
    val tokenLiveData = MutableLiveData<String>()

    fun updateSubscriptions(isGroupA: Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener())
        unsubscribe("Test")
        // Short time zone name with everything from ':' on and the '+' sign removed
        val currentTimeZone: String? = try {
            TimeZone.getDefault()
                .getDisplayName(true, TimeZone.SHORT, Locale.CHINESE).run {
                    // Everything from the first ':' is cut and '+' dropped, so GMT+08:00 becomes
                    // GMT08. Without a ':' indexOf gives -1, removeRange throws, and the zone
                    // becomes null.
                    removeRange(indexOf(":"), length).replace("+", "")
                }
        } catch (t: Throwable) {
            record(t)
            null
        }
        val lastTimeZone = AppConfig.instance.lastTimeZone
        unsubscribe("Video")
        if (!isGroupA) {
            subscribe("B")
            unsubscribe("A")
            // When the zone has changed, the old zone topic is dropped before the new one is
            // joined.
            if (!lastTimeZone.isNullOrBlank() && currentTimeZone != lastTimeZone) {
                unsubscribe(lastTimeZone)
            }
            if (!currentTimeZone.isNullOrBlank()) {
                // lastTimeZone is saved once the subscribe task completes, whether it succeeded or
                // failed.
                subscribe(currentTimeZone) {
                    AppConfig.instance.lastTimeZone = currentTimeZone
                }
            }
            AppConfig.instance.checkInNotificationTopic2?.apply {
                subscribe(this)
            }
        } else {
            subscribe("A")
            unsubscribe("B")
        }
    }

    fun subscribe(topic: String, callback: ((Boolean) -> Unit)? = null) {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.subscribeToTopic(topic).addOnCompleteListener(TopicSubscribeListener(topic, callback))
    }

    fun unsubscribe(topic: String, callback: ((Boolean) -> Unit)? = null) {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.unsubscribeFromTopic(topic).addOnCompleteListener(TopicUnsubscribeListener(topic, callback))
    }

    /** Sends [pushToken] (by default the kept one) to the backend for the signed-in user. */
    fun uploadPushToken(pushToken: String? = tokenLiveData.value) {
        if (!AppState.instance.user.value.token.isBlank())
            pushToken?.takeIf { it.isNotBlank() }?.apply {
                GlobalScope.launch {
                    Repository.request(PushTokenRequest(this@apply))
                }
            }
    }
}
