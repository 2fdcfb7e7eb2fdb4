/*
 * Handles Firebase Cloud Messaging events. A new token goes to Singular, is published to
 * PushTopicManager's live data and is uploaded. Notification payloads become local notifications
 * that open LaunchActivity with the message data as extras. handleIntent reads a msg_type extra
 * from every delivered intent: 201 shows a reward reminder, 1 refreshes user info, and 200
 * switches the API base URL and rebuilds Repository.api. Every notification takes the next value
 * of the shared NotificationHelper.notificationId counter.
 */
package app.main

import android.app.PendingIntent
import android.content.Intent
import app.android.parseIntOrNull
import app.android.postIfChanged
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.PushTopicManager
import app.config2.UserCenterViewModel
import app.download2.NotificationHelper
import app.net.Repository
import com.apkfuns.logutils.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.SendException
import com.singular.sdk.Singular

class PushMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Singular.setFCMDeviceToken(token)
        // postIfChanged publishes the token only when it differs from the current value, so
        // observers do not react to a repeated token.
        PushTopicManager.tokenLiveData.postIfChanged(token)
        PushTopicManager.uploadPushToken(token)
        LogUtils.i("onNewToken")
    }

    override fun onDeletedMessages() {
        LogUtils.i("onDeletedMessages")
        AnalyticsTracker.trackFirebaseMessage(null, "remove")
    }

    override fun onMessageSent(msgId: String) {
        LogUtils.i("onMessageSent msgId = $msgId")
    }

    override fun onSendError(msgId: String, exception: Exception) {
        LogUtils.i("onSendError\nmsgId = $msgId\nexception = $exception")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        LogUtils.i("message notification = ${message.notification}\nmessage data = ${message.data}")
        // Drops the message unless loadingLive holds exactly true; both null and false stop it
        // here.
        if (UserCenterViewModel.loadingLive.value != true) return
        message.notification?.also { n ->
            val nid = ++NotificationHelper.notificationId
            val imgUrl = n.imageUrl?.toString()

            val data = message.data
            val intent = Intent(MainApplication.InstanceHolder.getInstance(), LaunchActivity::class.java)
            // Every data key/value pair becomes a string extra, letting LaunchActivity see the
            // same payload that handleIntent receives.
            data.forEach { intent.putExtra(it.key, it.value) }
            val contentIntent = PendingIntent.getActivity(
                    MainApplication.InstanceHolder.getInstance(),
                    nid,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            )

            NotificationHelper.showNotification(n.title, n.body, imgUrl, contentIntent, nid)
        }
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        LogUtils.i("intent extras = ${intent!!.extras}")
        val extras = intent.extras ?: return
        AnalyticsTracker.trackFirebaseMessage(extras, "receive")
        // A string such as "201" is parsed first. If it does not parse, an int extra is read
        // instead, and a missing key gives -1, which matches no branch.
        val msgType = extras.getString("msg_type").parseIntOrNull() ?: extras.getInt("msg_type", -1)
        when (msgType) {
            201 -> {
                val nid = ++NotificationHelper.notificationId
                val title = extras.getString("title")
                val content = extras.getString("content")
                val vm = UserCenterViewModel
                // The reminder is shown only to a logged-in user whose dailyRewardLive is not
                // true. Tapping it opens LaunchActivity with msg_type 201 and openType 6.
                if (vm.isLoggedIn && vm.dailyRewardLive.value != true) {
                    val intent = Intent(MainApplication.InstanceHolder.getInstance(), LaunchActivity::class.java).apply {
                        putExtra("msg_type", 201)
                        putExtra("openType", 6)
                    }
                    val contentIntent = PendingIntent.getActivity(
                            MainApplication.InstanceHolder.getInstance(),
                            nid,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                    )
                    NotificationHelper.showNotification(title, content, null, contentIntent, nid)
                }
            }

            1 -> {
                UserCenterViewModel.refreshUserInfo(null)
            }

            200 -> {
                val apiUrl = extras.getString("url")?.takeIf { it.startsWith("http") }
                        ?: run {
                            AppConfig.apiUrl = null
                            null
                        }
                if (apiUrl != null) {
                    AppConfig.apiUrl = apiUrl
                }
                // Runs in both cases, so the API client is always rebuilt from the updated
                // AppConfig.apiUrl, whether it was replaced or cleared.
                Repository.api = Repository.createApi()
            }
        }
    }
}
