/*
 * Hosts the main screen: a bottom navigation bar over three tab fragments kept in one container.
 * initView connects billing once, sets up ad loading and lifecycle callbacks, wires observers on
 * the shared UserCenterViewModel and this screen's StartupViewModel, adds the tabs and handles the
 * launch intent. onNewIntent sends later intents through the same handleIntent. onDestroy undoes
 * the ad registrations made in initView and may end the billing connection.
 */
package ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import ads.AdmobUtil
import app.android.WindowController
import app.android.detach
import app.android.parseIntOrNull
import app.binding.BottomNavBindingBase
import app.config2.AnalyticsTracker
import app.config2.BillingManager
import app.config2.LocalPlayerNavigator
import app.config2.LoginRefreshHandler
import app.config2.LoginStateLauncher
import app.config2.PlayerRouteHandler
import app.config2.PushTopicManager
import app.config2.ResultDialogShower
import app.config2.ScopeCloser
import app.config2.StartupViewModel
import app.config2.UserCenterViewModel
import app.config2.VipBadgeToggle
import app.config2.VipFragment
import app.controller.BaseBindingActivity
import app.main.MainApplication
import com.a.R
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import kotlin.jvm.internal.FunctionAdapter

class MainActivity : BaseBindingActivity<BottomNavBindingBase, StartupViewModel>(
    R.layout.activity_1,
    StartupViewModel::class.java
) {
    /**
     * Index into tabFragments; only the fragment at this index is shown and allowed to reach
     * RESUMED when the tabs are set up.
     */
    var selectedTab: Int = INITIAL_TAB

    /**
     * Each list index doubles as the fragment tag, so Home is "0", Trailer "1" and Vip "2".
     */
    val tabFragments: List<Fragment> = listOf(
        HomeFragment(),
        TrailerFragment(),
        VipFragment()
    )
    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackInPage("A")
        val billingClient = BillingManager.billingClient
        // The connecting flag stops a second startConnection while one is already in progress,
        // with BillingManager itself passed as the connection listener.
        if (!billingClient.isReady && !BillingManager.connecting) {
            BillingManager.connecting = true
            billingClient.startConnection(BillingManager)
        }
        val admobUtil = AdmobUtil.getInstance()
        val lifecycleCallbacks = admobUtil.lifecycleCallbacks
        admobUtil.targetActivityName = VideoDetailActivity::class.java.getName()
        // Falls back to an empty name when the intent or its "localPlayer" extra is missing.
        admobUtil.skipActivityName = intent?.getStringExtra("localPlayer") ?: ""
        MobileAds.initialize(MainApplication.getInstance2().getInstance())
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        try {
            UserCenterViewModel.getInstance().loadingLive.observeForever(admobUtil.nativeAdCallback)
            // Unregistering first keeps a recreated activity from leaving the same callbacks
            // registered twice on the application.
            MainApplication.getInstance2().getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            MainApplication.getInstance2().getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        
        val view = UserCenterViewModel.getInstance()
        // Ads are preloaded only for non-VIP users, and each ad only when none is held yet;
        // vipFlag must already hold a value or the !! throws.
        if (!view.vipFlag.getValue()!!) {
            if (admobUtil.interstitialAd == null) {
                admobUtil.loadInterstitial()
            }
            if (admobUtil.rewardedAd == null) {
                admobUtil.loadRewarded()
            }
        }
        PushTopicManager.updateSubscriptions(true)

        // Each observer is wired in its own try, so a failure in one is logged and recorded
        // without skipping the rest.
        try {
            view.networkMonitor.observe(this, ConsumerObserver(LoginStateLauncher))
        } catch (error: Throwable) {
            LogUtils.w(error)
            AnalyticsTracker.recordError(error)
        }

        try {
            view.extrasLive.observe(this, ConsumerObserver(ResultDialogShower(this)))
        } catch (error: Throwable) {
            LogUtils.w(error)
            AnalyticsTracker.recordError(error)
        }

        try {
            view.showBadgeLive.observe(this, ConsumerObserver(VipBadgeToggle(this)))
        } catch (error: Throwable) {
            LogUtils.w(error)
            AnalyticsTracker.recordError(error)
        }

        try {
            view.loadingLive.observe(this, ConsumerObserver(LoginRefreshHandler))
        } catch (error: Throwable) {
            LogUtils.w(error)
            AnalyticsTracker.recordError(error)
        }

        try {
            view.vipChangedLive.observe(this, ConsumerObserver(LocalPlayerNavigator(this)))
        } catch (error: Throwable) {
            LogUtils.w(error)
            AnalyticsTracker.recordError(error)
        }

        try {
            viewModel.downloadState.observe(this, ConsumerObserver(PlayerRouteHandler(this)))
        } catch (error: Throwable) {
            LogUtils.w(error)
            AnalyticsTracker.recordError(error)
        }

        ScopeCloser.getInstance().invoke(WindowController(this.window))
        
        binding?.bottomNavView?.apply {
            // A null tint list lets the menu icons keep their own colours; insets are then handled
            // on the window's decor view instead of the nav view.
            itemIconTintList = null
            setOnItemSelectedListener(MainTabSelectListener(this@MainActivity))
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, NavBarInsetsListener(this@MainActivity))
        }
        
        // One transaction per tab. A fragment not yet added first removes any fragment already
        // holding the same tag. Example: with selectedTab 0, Home is shown and capped at RESUMED
        // while Trailer and Vip are hidden and capped at STARTED.
        for ((i, tab) in tabFragments.withIndex()) {
            val ft = supportFragmentManager.beginTransaction()
            if (!tab.isAdded) {
                supportFragmentManager.findFragmentByTag(i.toString())?.let { ft.remove(it) }
                ft.add(R.id.frameLayout, tab, i.toString())
            }

            if (selectedTab == i) {
                ft.setMaxLifecycle(tab, Lifecycle.State.RESUMED)
                    .show(tab)
            } else {
                ft.setMaxLifecycle(tab, Lifecycle.State.STARTED)
                    .hide(tab)
            }

            ft.commit()
        }
        
        handleIntent(this.intent)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 100 triggers a config reload through the view
        // model.
        if (resultCode == RESULT_OK && requestCode == 100) {
            reloadAfterResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val billingManager = UserCenterViewModel.getInstance()
        // The billing connection is ended and the pending launch cleared only while vipChangedLive
        // is true.
        if (billingManager.vipChangedLive.getValue() == true) {
            val pendingCallback = BillingManager
            pendingCallback.pendingLaunch = null
            BillingManager.billingClient.endConnection()
        }
        
        val admobUtil = AdmobUtil.getInstance()
        // Pairs with observeForever in initView; without this removal the callback stays
        // registered after the activity is gone.
        billingManager.loadingLive.removeObserver(admobUtil.nativeAdCallback)

        MainApplication.getInstance2().getInstance()
            .unregisterActivityLifecycleCallbacks(admobUtil.lifecycleCallbacks)

        // Every pending ad is detached and destroyed before the list is cleared, and the held
        // interstitial and rewarded ads are dropped so a later initView loads fresh ones for
        // non-VIP users.
        admobUtil.pendingAds.forEach {
            it.detach()
            it.destroy()
        }
        admobUtil.pendingAds.clear()

        admobUtil.interstitialAd = null
        admobUtil.rewardedAd = null
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
    
    fun reloadAfterResult() {
        val viewModel = this.viewModel
        viewModel.requestConfig()
    }
    
    /**
     * Returns early when there are no extras or openType is missing or not an integer; otherwise
     * the open is tracked. Type 5 stops there, type 1 opens a video, and any other type does
     * nothing more. Example: openType "1" with openValue "42" starts VideoDetailActivity with
     * extras written by VideoIdBundleWriter(42).
     */
    fun handleIntent(intent: Intent?) {
        LogUtils.i(intent?.extras)
        val bundle = intent?.extras ?: return
        var subtitle = bundle.getString("openType")
        val openType = subtitle.parseIntOrNull() ?: return
        AnalyticsTracker.trackFirebaseMessage(bundle, "open")
        if (openType == 5) {
            return
        }
        if (openType == 1) {
            subtitle = bundle.getString("openValue", null)
            val videoId = subtitle?.parseIntOrNull() ?: return
            val extras = Bundle()
            VideoIdBundleWriter(videoId).invoke(extras)
            ContextCompat.startActivity(
                this,
                Intent(this, VideoDetailActivity::class.java).apply {
                    putExtras(extras)
                },
                null
            )
        }
    }

    /**
     * Adapts a plain function to a LiveData Observer; equality and hash follow the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    class ConsumerObserver<T>(
        val function: Function1<T, *>
    ) : Observer<T>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    this.function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
