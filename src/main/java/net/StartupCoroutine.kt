/*
 * Runs HomeActivity's deferred startup work as a suspend extension, in two delayed stages. After
 * 500 ms it configures ad tracking, subscribes to network changes to refresh remote data whenever
 * the device is online, and routes a notification launch to a screen chosen by the openType extra.
 * After another 1000 ms it connects cast, billing, notifications and push topics and starts a
 * global reporting coroutine. CloseAppHandler removes the cast listener and the loadingLive
 * observer added here.
 */
package net

import app.ad.AdUtil
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.content.ContextCompat
import app.cast.CastController
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.CastSession
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.BillingManager
import app.config2.PushTopicManager
import app.config2.StartupState
import app.config2.UserCenterViewModel
import app.config2.delayedReportCoroutine
import app.ui.FilterActivity as SX
import app.ui.PlayerActivity
import app.ui.SubjectActivity as TN
import app.ui.TopicExtras
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moden.FeedbackActivity as YT
import moden.FeedbackMsgActivity as YW
import app.download2.NotificationHelper
import app.coroutine.CacheStatus
import app.coroutine.launchRequest
import app.main.MainApplication as VF
import app.home.TrailerViewModel2
import app.dialog.CacheManager
import app.payment2.SearchActivity as TG
import app.payment2.CheckInActivity as ZN
import app.android.md5
import app.android.parseIntOrNull

suspend fun HomeActivity.startupCoroutine() {
    // Waits 500 ms before any setup; because delay is cancellable, nothing below runs if the
    // coroutine is cancelled first.
    delay(500)
    AdUtil.detailActivityName = PlayerActivity::class.java.name
    AdUtil.splashActivityName =
        intent?.getStringExtra("localPlayer") ?: ""
    AdUtil.excludedActivities =
        listOf(
            YT::class.java.name, YW::class.java.name
        )
    // Any exception in this block is swallowed, so the rest of startup still runs. Unregistering
    // before registering keeps the lifecycle callbacks registered once, even if this code runs
    // again in the same process.
    runCatching {
        UserCenterViewModel.instance.apply {
            networkMonitor.observeForever(AdUtil.networkStateListener)
            adWaterfallLive.observeForever(AdUtil.adWaterfallListener)
            VF.getInstance().unregisterActivityLifecycleCallbacks(AdUtil.activityLifecycleCallbacks)
            VF.getInstance().registerActivityLifecycleCallbacks(AdUtil.activityLifecycleCallbacks)
        }
    }
    // Tied to this activity's lifecycle. LiveData also delivers the current value once the
    // activity is active, so the refreshes run at startup if the device is already online, and
    // again on each later change.
    UserCenterViewModel.instance.networkMonitor.observe(this@startupCoroutine, HomeActivity.FunctionObserver<Boolean> {
        val networkState: Boolean = it
        UserCenterViewModel.instance.apply {
            if (networkState) {
                refreshCommonConfig(false, null)
                // A stale reminder state is replaced with Refresh(0) before the request is
                // launched.
                if (this.reminderState.isStale()) {
                    this.reminderState = CacheStatus.Refresh(0)
                    launchRequest({ reminderCheckCoroutine() }, { onReminderChecked(this) })
                }
                if (this.reminderEnabled == 0) {
                    launchRequest({ dialogCheckCoroutine() }, { onDialogChecked(this) })
                }
                refreshNotice()
                refreshCountriesIfNeeded()
                refreshGenresIfNeeded()
                // 60 * 1000L is one minute, so user info is refetched only when the last fetch is
                // older than that.
                if (this.userInfoState.isStale(60 * 1000L)) {
                    refreshUserInfo(null)
                }
                refreshFeedbackMessage(false)
                refreshVideoReminder(false)
            }
            if (networkState) {
                CacheManager.doPreheat(
                    this@startupCoroutine, false, false
                )
            }
        }

    })
    LogUtils.i(intent?.extras)
    intent?.let { intent ->
        // 埋点
        intent.extras?.let { bundle ->
            val type =
                bundle.getString("openType").parseIntOrNull() ?: bundle.getInt(
                    "openType", -1
                )

            // openType may arrive as a string or an int; the string form is tried first, and -1
            // means there is no launch target. Any other value is tracked as an opened message,
            // even a type with no branch below, such as 5.
            if (type != -1 ) {
                AnalyticsTracker.trackFirebaseMessage(bundle, "open")

                when (type) {
                    // Example: openType 1 with openValue "123" starts PlayerActivity for id 123;
                    // only an openValue that parseIntOrNull turns into a number opens anything.
                    1 -> {
                        val id = bundle.getString("openValue", null)
                        if (id != null) {
                            id.parseIntOrNull()?.let {
                                PlayerActivity.PlayerLauncher.start(this@startupCoroutine,it)
                            }
                        }
                    }

                    // Same id parsing as type 1; TopicExtras writes the parsed id into the new
                    // intent's extras.
                    2 -> {
                        val id = bundle.getString("openValue", null)
                        if (id != null) {
                            id.parseIntOrNull()?.let {
                                ContextCompat.startActivity(
                                    this@startupCoroutine,
                                    Intent(
                                        this@startupCoroutine,
                                        TN::class.java
                                    ).also { intent ->
                                        intent.putExtras(Bundle().also { extras ->
                                            TopicExtras(it).invoke(extras)
                                        })
                                    },
                                    null
                                )
                            }
                        }
                    }

                    3 -> {
                        // openValue is passed exactly as read, possibly null, with no parsing.
                        TG.SearchLauncher.start(this@startupCoroutine,bundle.getString("openValue", null))
                    }

                    4 -> {
                        // Starts the activity with a null "bean" entry in its extras.
                        ContextCompat.startActivity(
                            this@startupCoroutine,
                            Intent(
                                this@startupCoroutine,
                                SX::class.java
                            ).also {intent->
                                intent.putExtras(Bundle().also { extras ->
                                    extras.putParcelable("bean", null)
                                })
                            },
                            null
                        )
                    }

                    6 -> {
                        startActivity(
                            Intent(
                                this@startupCoroutine,
                                ZN::class.java
                            )
                        )
                    }

                }
            }
        }
    }


    // The second stage begins a further second after the deep-link handling above.
    delay(1000)
    getViewModel(TrailerViewModel2::class.java)
    // Removed again by the matching removeSessionManagerListener call in CloseAppHandler.
    CastController.getSessionManager()?.addSessionManagerListener(
        CastController.sessionListener,
        CastSession::class.java
    )
    val billingManager = BillingManager
    run {
        // The connecting flag is set before startConnection, so a repeat run while a connection is
        // pending starts no second attempt; BillingManager itself is passed as the listener.
        if (!billingManager.billingClient.isReady() && !BillingManager.connecting) {
            BillingManager.connecting = true
            billingManager.billingClient.startConnection(
                billingManager
            )
        }
    }
    NotificationHelper.hasPermission(this@startupCoroutine)
    // Creates channel "100" with high importance, badge, lights and vibration; Android does not
    // duplicate a channel whose id already exists.
    NotificationHelper.notificationManager.createNotificationChannel(
        NotificationChannelCompat.Builder(
            "100", android.app.NotificationManager.IMPORTANCE_HIGH
        ).setName("Default").setShowBadge(true).setLightsEnabled(true)
            .setVibrationEnabled(true).build()
    )
    PushTopicManager.updateSubscriptions(false)
    try {
        // The key is the md5 extension applied to the device id concatenated with the current time
        // in milliseconds.
        StartupState.lastKey = (AppConfig.instance.deviceId2 + System.currentTimeMillis()).md5()
        // Observed forever, so it outlives this activity until CloseAppHandler removes it.
        UserCenterViewModel.instance.loadingLive.observeForever(
            StartupState.lock
        )
        // Launched in GlobalScope, so it is not cancelled with the activity; an exception anywhere
        // in this try block is dropped.
        GlobalScope.launch { delayedReportCoroutine() }
    } catch (e: Exception) {
    }
}
