/*
 * Launch screen that decides where the app goes next. When neither HomeActivity nor MainActivity
 * is on ActivityStack, it starts the crash, analytics, attribution, Facebook and install-referrer
 * SDKs with a user id. It then watches network state and vipChangedLive to open MainActivity or
 * HomeActivity, and finishes. Otherwise it reads openType/openValue intent extras, may open one
 * target screen, and finishes. The StartupViewModel's downloadState drives the retry button and
 * the loading views. pendingResult makes sure only the first usable vipChangedLive value leads to
 * navigation.
 */
package app.main

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.android.installreferrer.api.InstallReferrerClient
import com.apkfuns.logutils.LogUtils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.main.R
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

import text.StringUtils

import app.controller.BindingVariables

import app.ui.FilterActivity
import app.ui.PlayerActivity
import app.ui.SubjectActivity
import app.ui.TopicExtras

import databinding.ActivityMainBinding

import net.HomeActivity

import app.binding3.ActivityStack

import app.android.ClickDebouncer
import app.android.parseIntOrNull

import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseBindingDialog
import app.dialogs.initDeviceId
import kotlinx.coroutines.launch
import app.dialogs.OpenPlayerActivityBundler
import app.dialogs.OpenPlayerExtrasBundler


import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.InstallReferrerListener
import app.config2.StartupViewModel
import app.config2.UserCenterViewModel

import crash.CrashlyticsProvider

import sdk.InitAppUtils

import app.coroutine.CacheStatus

import tracking.AnalyticsProvider

import ui.MainActivity

import app.payment2.CheckInActivity
import app.payment2.SearchActivity


class LaunchActivity : BaseBindingDialog<ActivityMainBinding, StartupViewModel>(R.layout.activity_main, StartupViewModel::class.java) {
    /**
     * Stays null until the vipChangedLive observer routes. After that it holds the routed value,
     * so later emissions cannot start a second screen or call finish again.
     */
    var pendingResult: Boolean? = null

    override fun getBindingVariables(): BindingVariables? {
        return BindingVariables(16, UserCenterViewModel.instance)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            // Taps are debounced to 500 ms. A tap acts only when the current state is Fail, and
            // then runs that state's initObject callback if it has one; in any other state it does
            // nothing.
            ClickDebouncer.bind(it.btnRetry, 500) {
                getViewModel().downloadState.value?.let {
                    if (it is CacheStatus.Fail) {
                        it.initObject?.invoke()
                    }
                }
            }
            it.tvSubtitle.apply {
                "".let {
                    isVisible = !StringUtils.isBlank(it)
                    text = it
                }
            }
        }
        // Pending shows only the loading views, Fail shows only retry, and Success hides both.
        // Idle leaves the views as they are.
        getViewModel().downloadState.observe(this) {
            when (it) {
                is CacheStatus.Pending -> binding?.apply {
                    btnRetry.isGone = true
                    llLoading.isVisible = true
                }

                is CacheStatus.Fail -> binding?.apply {
                    btnRetry.isVisible = true
                    llLoading.isGone = true
                }

                is CacheStatus.Success -> binding?.apply {
                    btnRetry.isGone = true
                    llLoading.isGone = true
                }
                CacheStatus.Idle -> {}
            }
        }
        // The full startup path runs only when neither home screen is in the stack. The else
        // branch only handles intent extras and then finishes.
        if (!ActivityStack.containsActivity(HomeActivity::class.java) && !ActivityStack.containsActivity(MainActivity::class.java)) {
            // The device id (DRM) is read off the main thread; it names a user without an account.
            lifecycleScope.launch { initDeviceId() }
            MainApplication.instance2.apply {
                InitAppUtils.initSdk(this)
                CrashlyticsProvider.get().setCrashlyticsCollectionEnabled(true)
                AnalyticsProvider.get().apply {
                    setAnalyticsCollectionEnabled(true)
                    // Uses the account userId when it is non-zero, otherwise the device id when it
                    // is not blank. If userId is 0 and the device id is blank, the result is null
                    // and neither Crashlytics nor Analytics gets a user id. The !! throws if
                    // user.value has not been set yet.
                    val userId = UserCenterViewModel.instance.user.value!!.userId.takeIf { it != 0 }?.toString() ?: AppConfig.instance.getDeviceId2().takeIf { !StringUtils.isBlank(it) }
                    userId?.let {
                        CrashlyticsProvider.get().setUserId(it)
                        setUserId(it)
                    }
                }
                // Unlike the id above, a blank device id is not filtered out here, so Singular may
                // receive it as the custom user id.
                val userId = UserCenterViewModel.instance.user.value!!.userId.takeIf { it != 0 }?.toString() ?: AppConfig.instance.getDeviceId2()
                // Turns on OAID collection, does not limit data sharing, and sets the custom user
                // id. It then initialises Singular with the application and opts in to tracking.
                SingularConfig("sMqX9yJvSGMCVuTs5qoY12izHviv+pV8FIykN9Xp4enxSGJiMtkzCDVvXOSs57upRp7BC8gM4sA/jZvyHeIJCSG9vMhpt0jPEYbd+KsO8JYeetnywALlPyuqseKkzG8JKOF8iUqvLxd/MPaSBr9xg5exRh2sG7TruwdTRL18NFE=", "Dan+oBa2/bh4fol4r10aqAlV/9tcFku/DI8mkEoq/3BnjrqmAiUavLqVq2MvioTlavXEynWF/LSjJqm/LRBouQDSXq5j2KN31TVPPnC6IAeddA6LYIAChLcBg47IsYhCaGAfUJVAOH9mQo+3YEMomIDBdmAhAl6OIK5qAl+pAwU=").apply {
                    withOAIDCollection()
                    withLimitDataSharing(false)
                    withCustomUserId(userId)
                }.apply {
                    Singular.init(MainApplication.instance2, this)
                    Singular.trackingOptIn()
                }
                // Turn automatic app-event logging on (stored by the SDK) and start its session tracking.
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                // Uses the same fallback as the Singular id, computed again, so a blank device id
                // can also reach Facebook.
                AppEventsLogger.setUserID(UserCenterViewModel.instance.user.value!!.userId.takeIf { it != 0 }?.toString() ?: AppConfig.instance.getDeviceId2())
                val referrerClient =
                    InstallReferrerClient.newBuilder(this).build()
                // The connection opens asynchronously. The referrer is handled by
                // InstallReferrerListener, which is given the client itself.
                referrerClient.startConnection(InstallReferrerListener(referrerClient))
                // The start_app event and the Crashlytics "gaid" key are only sent when gaid2 is
                // not blank.
                AppConfig.instance.gaid2.takeIf { !StringUtils.isBlank(it) }?.let { firebaseInstanceId ->
                    AnalyticsTracker.logEvent("start_app")
                    CrashlyticsProvider.get().setCustomKey("gaid", firebaseInstanceId)
                }
                UserCenterViewModel.instance.run {
                    // Network changes matter only until vipChangedLive has a value. Being online
                    // triggers initConfig, and being offline shows retry. Once a value exists,
                    // this observer does nothing.
                    networkMonitor.observe(this@LaunchActivity) {
                        if (vipChangedLive.value == null) {
                            if (it == true) {
                                getViewModel().initConfig()
                            } else {
                                binding?.apply {
                                    btnRetry.isVisible = true
                                    llLoading.isGone = true
                                }
                            }
                        }
                    }
                    vipChangedLive.observe(this@LaunchActivity) {
                        // Routes only once, and only for a non-null value. Emissions after
                        // pendingResult is set are ignored.
                        if (pendingResult == null && it != null) {
                            if (it) {
                                // A true value opens MainActivity with extras filled in by
                                // OpenPlayerActivityBundler.
                                val mainIntent = Intent(this@LaunchActivity, MainActivity::class.java)
                                val bundle = Bundle()
                                OpenPlayerActivityBundler(this@LaunchActivity).invoke(bundle)
                                mainIntent.putExtras(bundle)
                                this@LaunchActivity.startActivity(mainIntent)
                            } else {
                                // A false value with no tb2 config that has not yet been requested
                                // starts a config request. The early return leaves pendingResult
                                // null and the activity open, so a later emission is routed again.
                                if (AppConfig.instance.tb2 == null && !getViewModel().isConfigRequested) {
                                    getViewModel().requestConfig()
                                    return@observe
                                } else {
                                    // Each navigation to HomeActivity counts as one more launch.
                                    AppConfig.instance.launchCount++
                                    val homeIntent = Intent(this@LaunchActivity, HomeActivity::class.java)
                                    val bundle = Bundle()
                                    OpenPlayerExtrasBundler(this@LaunchActivity).invoke(bundle)
                                    homeIntent.putExtras(bundle)
                                    this@LaunchActivity.startActivity(homeIntent)
                                }
                            }
                            // Set before finish so that a repeat emission during teardown cannot
                            // navigate twice.
                            pendingResult = it
                            binding?.apply {
                                btnRetry.isGone = true
                                llLoading.isGone = true
                            }
                            finish()
                        }
                    }
                }
            }
        } else {
            val intent = intent
            LogUtils.i(intent?.extras)
            intent?.extras?.run {
                // openType may arrive as a numeric string or as an int; -1 means absent or
                // unusable. For example, "2" parses to 2. For "abc", getInt finds a String under
                // the key and returns the default -1, so nothing happens.
                val openType = getString("openType").parseIntOrNull() ?: getInt("openType", -1)
                openType.takeIf { it != -1 }?.let {
                    // Logged for every openType other than -1, including values that match no
                    // branch.
                    AnalyticsTracker.trackFirebaseMessage(this, "open")

                    // Every target opens only when vipChangedLive is false; a true or still-null
                    // value opens nothing. Types 1 and 2 need openValue to parse as an int.
                    when (it) {
                        1 -> {
                            getString("openValue", null)?.parseIntOrNull()?.let {
                                if (UserCenterViewModel.instance.vipChangedLive.value == false) {
                                    PlayerActivity.PlayerLauncher.start(this@LaunchActivity, it)
                                }
                            }
                        }

                        2 -> {
                            getString("openValue", null)?.parseIntOrNull()?.let {
                                if (UserCenterViewModel.instance.vipChangedLive.value == false) {
                                    val subjectIntent = Intent(this@LaunchActivity, SubjectActivity::class.java)
                                    val bundle = Bundle()
                                    TopicExtras(it).invoke(bundle)
                                    subjectIntent.putExtras(bundle)
                                    ContextCompat.startActivity(this@LaunchActivity, subjectIntent, null)
                                }
                            }
                        }

                        3 -> {
                            val q = getString("openValue", null)
                            if (UserCenterViewModel.instance.vipChangedLive.value == false) {
                                // The query may be null when openValue is missing; it is passed
                                // through unchanged.
                                SearchActivity.start(this@LaunchActivity, q)
                            }
                        }

                        4 -> {
                            if (UserCenterViewModel.instance.vipChangedLive.value == false) {
                                val filterIntent = Intent(this@LaunchActivity, FilterActivity::class.java)
                                val bundle = Bundle()
                                // The filter screen gets its extras from the bundler with a null
                                // argument.
                                FilterActivity.Companion.ActSubmitBugBundler(null).invoke(bundle)
                                filterIntent.putExtras(bundle)
                                ContextCompat.startActivity(this@LaunchActivity, filterIntent, null)
                            }
                        }

                        // Type 5 is recorded by the "open" event but opens no screen.
                        5 -> {
                        }

                        6 -> {
                            if (UserCenterViewModel.instance.vipChangedLive.value == false) {
                                startActivity(Intent(this@LaunchActivity, CheckInActivity::class.java))
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
            // Finishes in every case, including when there are no extras or no screen was opened.
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
