package app.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.config2.UserCenterViewModel
import app.main.MainApplication
import com.apkfuns.logutils.LogUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The B face's AppLovin MAX ad manager: rewarded and interstitial ads, the MREC and banner views,
 * and the native ad pools the list layouts draw from (home banner, movie vertical/horizontal,
 * short video, pause video). Loads go to the real MAX SDK; a failed native load is retried by the
 * retry coroutines of this package, with a wait that grows with the failure count.
 */
object AdUtil {
    // The ad unit ids the app ships with (the ones AdsSdkInitializer hands the SDK).
    private const val REWARDED_UNIT = "YOUR_AD_UNIT_ID_1"
    private const val INTERSTITIAL_UNIT = "YOUR_AD_UNIT_ID_2"
    private const val NATIVE_UNIT = "YOUR_AD_UNIT_ID_3"
    private const val MREC_UNIT = "YOUR_AD_UNIT_ID_4"
    private const val BANNER_UNIT = "YOUR_AD_UNIT_ID_5"

    /** Loads go to the SDK only once it is initialised (AdsSdkInitializer, when the network is up). */
    private val sdkReady: Boolean
        get() = AppLovinSdk.getInstance(MainApplication.instance).isInitialized

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Set once the SDK reported its initialisation and the loaders exist. */
    @JvmField
    var nativeAdLoaded: Boolean = false

    /** The MREC refresh loop. */
    @JvmField
    var mrecLoadJob: Job? = null

    @JvmField
    var interstitialShownBeforeReward: Boolean = false

    /** True while the resumed activity is the detail (player) screen. */
    var inDetailPage: Boolean = false

    // ----- Activities (set by the B home's start-up) -----

    var detailActivityName: String = ""
    var splashActivityName: String = ""
    var excludedActivities: List<String> = emptyList()

    private var currentActivity: Activity? = null

    /** Follows the resumed activity: it shows the full-screen ads and tells whether the detail page is open. */
    val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            inDetailPage = activity.javaClass.name == detailActivityName
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }
    }

    /** Online → the SDK is set up (once). */
    @Suppress("UNCHECKED_CAST")
    val networkStateListener = AdsSdkInitializer() as Observer<Boolean>

    /** Waterfall off → every ad is torn down; on → the refresh loops run again. */
    @Suppress("UNCHECKED_CAST")
    val adWaterfallListener = ActivityStateObserver() as Observer<Boolean>

    // ----- Rewarded -----

    private var rewardedAd: MaxRewardedAd? = null
    private var rewardedLoading = false
    private var rewardListener: RewardedAdCallback? = null

    /** Whether a rewarded ad is ready to show. */
    val rewardState: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Runs once the user earned a reward. */
    var rewardedCompletedCallback: (() -> Unit)? = null

    private val rewardedListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            rewardedLoading = false
            rewardState.value = true
            rewardListener?.onAdLoaded(ad)
            rewardListener?.onRewardedAdReady(rewardedAd)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            LogUtils.w("rewarded load failed $error")
            rewardedLoading = false
            rewardState.value = false
            rewardListener?.onAdLoadFailed(adUnitId, error)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            rewardState.value = false
            rewardListener?.onAdDisplayed(ad)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            rewardListener?.onAdDisplayFailed(ad, error)
            autoRefreshRewarded()
        }

        override fun onAdHidden(ad: MaxAd) {
            rewardListener?.onAdHidden(ad)
            autoRefreshRewarded()
        }

        override fun onAdClicked(ad: MaxAd) {
            rewardListener?.onAdClicked(ad)
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            rewardListener?.onUserRewarded(ad, reward)
            rewardedCompletedCallback?.invoke()
        }
    }

    fun initRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(REWARDED_UNIT, MainApplication.instance).apply {
            setListener(rewardedListener)
        }
        loadRewarded()
    }

    private fun loadRewarded() {
        val ad = rewardedAd ?: return
        if (rewardedLoading || ad.isReady) return
        rewardedLoading = true
        ad.loadAd()
    }

    /** Creates the rewarded ad if needed and loads one unless one is ready or loading. */
    @JvmStatic
    fun autoRefreshRewarded() {
        if (rewardedAd != null) loadRewarded() else if (sdkReady) initRewardedAd()
    }

    fun setListener(listener: RewardedAdCallback) {
        rewardListener = listener
    }

    fun clearListener() {
        rewardListener = null
    }

    /**
     * Shows the rewarded ad when one is ready (true). Otherwise a load starts and false is
     * returned; the listener hears of the ready ad (onRewardedAdReady) or of the failure.
     */
    fun showRewardedAdForRewarded(): Boolean {
        val ad = rewardedAd
        if (ad != null && ad.isReady) {
            val activity = currentActivity
            if (activity != null) ad.showAd(activity) else ad.showAd()
            return true
        }
        autoRefreshRewarded()
        // Without an initialised SDK no ad can come: the listener hears of the failed load.
        if (rewardedAd == null) rewardListener?.onAdLoadFailed(REWARDED_UNIT, MaxErrorImpl(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "SDK not initialised"))
        return false
    }

    // ----- Interstitial -----

    private var interstitialAd: MaxInterstitialAd? = null
    private var interstitialLoading = false

    private val interstitialListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            interstitialLoading = false
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            LogUtils.w("interstitial load failed $error")
            interstitialLoading = false
        }

        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = autoRefreshInterstitial()
        override fun onAdHidden(ad: MaxAd) = autoRefreshInterstitial()
        override fun onAdClicked(ad: MaxAd) {}
    }

    fun initInterstitialAd() {
        interstitialAd = MaxInterstitialAd(INTERSTITIAL_UNIT, MainApplication.instance).apply {
            setListener(interstitialListener)
        }
        loadInterstitial()
    }

    private fun loadInterstitial() {
        val ad = interstitialAd ?: return
        if (interstitialLoading || ad.isReady) return
        interstitialLoading = true
        ad.loadAd()
    }

    /** Creates the interstitial if needed and loads one unless one is ready or loading. */
    @JvmStatic
    fun autoRefreshInterstitial() {
        if (interstitialAd != null) loadInterstitial() else if (sdkReady) initInterstitialAd()
    }

    /** A finished playback shows a ready interstitial to a free user, outside the splash and excluded screens. */
    fun onPlayCompleted() {
        if (UserCenterViewModel.freeUserFlag.value != true) return
        val activity = currentActivity ?: return
        val name = activity.javaClass.name
        if (name == splashActivityName || name in excludedActivities) return
        val ad = interstitialAd
        if (ad != null && ad.isReady) ad.showAd(activity) else autoRefreshInterstitial()
    }

    // ----- MREC and banner -----

    /** Reloads the MREC view; the refresh loop calls [load] every 30 s. */
    class MrecLoader(private val view: MaxAdView) {
        fun load() = view.loadAd()
    }

    var mrecAdView: MaxAdView? = null
    var mrecLoader: MrecLoader? = null
    private var bannerAdView: MaxAdView? = null

    private fun adViewListener(name: String) = object : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) = LogUtils.v("$name loaded")
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = LogUtils.w("$name load failed $error")
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
    }

    /** Creates the shared MREC view and starts its first load. */
    fun createMrecAdView(): MaxAdView {
        val view = MaxAdView(MREC_UNIT, MaxAdFormat.MREC, MainApplication.instance)
        view.setListener(adViewListener("mrec"))
        mrecAdView = view
        mrecLoader = MrecLoader(view)
        // Before the SDK is initialised the refresh loop loads it later.
        if (sdkReady) view.loadAd()
        return view
    }

    /** The shared banner view (created and loaded the first time); null for users who see no ads. */
    fun getOrLoadBannerAd(): MaxAdView? {
        if (UserCenterViewModel.freeUserFlag.value != true || !sdkReady) return null
        return bannerAdView ?: MaxAdView(BANNER_UNIT, MainApplication.instance).also {
            it.setListener(adViewListener("banner"))
            bannerAdView = it
            it.loadAd()
        }
    }

    // ----- Native pools -----

    /** Ads taken out of their pool, destroyed once their view is detached. */
    val removeCollector: MutableList<NativeAdBean> = ArrayList()

    private val loaderOfAd = HashMap<MaxAd, MaxNativeAdLoader>()

    private fun nativeLoader(onLoaded: (NativeAdBean) -> Unit, onFailed: () -> Unit): MaxNativeAdLoader {
        val loader = MaxNativeAdLoader(NATIVE_UNIT, MainApplication.instance)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
                if (view == null) {
                    loader.destroy(ad)
                    onFailed()
                    return
                }
                loaderOfAd[ad] = loader
                onLoaded(NativeAdBean(ad, view))
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.w("native load failed $error")
                onFailed()
            }
        })
        return loader
    }

    /** Hands a new ad to the first waiting layout, which counts it as shown. */
    private fun deliver(bean: NativeAdBean, callbacks: MutableList<(View) -> Unit>) {
        val callback = callbacks.firstOrNull() ?: return
        callbacks.removeAt(0)
        bean.showCount++
        callback(bean.view)
    }

    fun destroyNativeAd(bean: NativeAdBean) {
        loaderOfAd.remove(bean.adInfo)?.destroy(bean.adInfo)
    }

    // home banner
    val homeBannerNativeAds: MutableList<NativeAdBean> = ArrayList()
    val homeBannerCallbacks: MutableList<(View) -> Unit> = ArrayList()
    var homeBannerPendingCount = 0
    private var homeBannerLoader: MaxNativeAdLoader? = null

    fun ensureHomeBannerLoader() {
        if (homeBannerLoader != null) return
        homeBannerLoader = nativeLoader({
            homeBannerPendingCount = maxOf(0, homeBannerPendingCount - 1)
            homeBannerNativeAds.add(it)
            deliver(it, homeBannerCallbacks)
        }, {
            homeBannerPendingCount = maxOf(0, homeBannerPendingCount - 1)
        })
    }

    /** Without a loader (SDK not initialised yet) the load counts as failed. */
    fun loadHomeBannerNativeAd() {
        homeBannerLoader?.loadAd() ?: run { homeBannerPendingCount = maxOf(0, homeBannerPendingCount - 1) }
    }

    // movie vertical
    val movieVerticalAds: MutableList<NativeAdBean> = ArrayList()
    val movieVerticalCallbacks: MutableList<(View) -> Unit> = ArrayList()
    var movieVerticalPendingCount = 0
    var movieVerticalFailCount = 0
    private var movieVerticalLoader: MaxNativeAdLoader? = null

    fun ensureMovieVerticalLoader() {
        if (movieVerticalLoader != null) return
        movieVerticalLoader = nativeLoader({
            movieVerticalPendingCount = maxOf(0, movieVerticalPendingCount - 1)
            movieVerticalFailCount = 0
            movieVerticalAds.add(it)
            deliver(it, movieVerticalCallbacks)
        }, {
            movieVerticalFailCount++
            scope.launch { retryMovieVerticalAd() }
        })
    }

    /** Without a loader (SDK not initialised yet) the load fails and is retried. */
    fun loadMovieVerticalNativeAd() {
        movieVerticalLoader?.loadAd() ?: run {
            movieVerticalFailCount++
            scope.launch { retryMovieVerticalAd() }
        }
    }

    // movie horizontal
    val movieHorizontalAds: MutableList<NativeAdBean> = ArrayList()
    val movieHorizontalCallbacks: MutableList<(View) -> Unit> = ArrayList()
    var movieHorizontalPendingCount = 0
    var movieHorizontalFailCount = 0
    private var movieHorizontalLoader: MaxNativeAdLoader? = null

    fun ensureMovieHorizontalLoader() {
        if (movieHorizontalLoader != null) return
        movieHorizontalLoader = nativeLoader({
            movieHorizontalPendingCount = maxOf(0, movieHorizontalPendingCount - 1)
            movieHorizontalFailCount = 0
            movieHorizontalAds.add(it)
            deliver(it, movieHorizontalCallbacks)
        }, {
            movieHorizontalFailCount++
            scope.launch { retryMovieHorizontalAd() }
        })
    }

    /** Without a loader (SDK not initialised yet) the load fails and is retried. */
    fun loadMovieHorizontalNativeAd() {
        movieHorizontalLoader?.loadAd() ?: run {
            movieHorizontalFailCount++
            scope.launch { retryMovieHorizontalAd() }
        }
    }

    // short video
    var shortVideoAd: NativeAdBean? = null
    var shortVideoFailCount = 0
    private var shortVideoLoading = false
    private var shortVideoLoader: MaxNativeAdLoader? = null

    /** The one short-video layout waiting for an ad. */
    var movieHorizontalCallback: ((View) -> Unit)? = null

    fun loadShortVideoNativeAd() {
        if (!sdkReady) {
            shortVideoFailCount++
            scope.launch { retryShortVideoAd() }
            return
        }
        val loader = shortVideoLoader ?: nativeLoader({
            shortVideoLoading = false
            shortVideoFailCount = 0
            shortVideoAd = it
            movieHorizontalCallback?.let { callback ->
                movieHorizontalCallback = null
                it.showCount++
                callback(it.view)
            }
        }, {
            shortVideoLoading = false
            shortVideoFailCount++
            scope.launch { retryShortVideoAd() }
        }).also { shortVideoLoader = it }
        shortVideoLoading = true
        loader.loadAd()
    }

    /** Gives [listener] the held short-video ad, or keeps it waiting for the next load. */
    fun getOrLoadShortVideoAd(listener: (View) -> Unit) {
        val bean = shortVideoAd
        if (bean != null) {
            bean.showCount++
            listener(bean.view)
            return
        }
        movieHorizontalCallback = listener
        if (!shortVideoLoading && shortVideoFailCount <= 0) loadShortVideoNativeAd()
    }

    // pause video
    var pauseVideoAd: NativeAdBean? = null
    var showingPauseVideoAd: NativeAdBean? = null
    var pauseVideoCallback: ((View) -> Unit)? = null
    var pauseVideoLoading = false
    var pauseVideoFailCount = 0
    private var pauseVideoLoader: MaxNativeAdLoader? = null

    fun ensurePauseVideoLoader() {
        if (pauseVideoLoader != null) return
        pauseVideoLoader = nativeLoader({
            pauseVideoLoading = false
            pauseVideoFailCount = 0
            val callback = pauseVideoCallback
            if (callback != null) {
                pauseVideoCallback = null
                it.showCount++
                showingPauseVideoAd = it
                callback(it.view)
            } else {
                pauseVideoAd = it
            }
        }, {
            pauseVideoLoading = false
            pauseVideoFailCount++
            scope.launch { retryPauseVideoAd() }
        })
    }

    /** Without a loader (SDK not initialised yet) the load fails and is retried. */
    fun loadPauseVideoNativeAd() {
        val loader = pauseVideoLoader ?: run {
            pauseVideoFailCount++
            scope.launch { retryPauseVideoAd() }
            return
        }
        pauseVideoLoading = true
        loader.loadAd()
    }

    // ----- Refresh and teardown -----

    /**
     * One tick of the refresh loop: keeps a rewarded and an interstitial ad loaded, and replaces a
     * pause ad that has been shown with a fresh one.
     */
    fun autoRefreshLoop() {
        autoRefreshRewarded()
        autoRefreshInterstitial()
        pauseVideoAd?.takeIf { it.showCount > 0 }?.let {
            showingPauseVideoAd?.let { old -> removeCollector.add(old) }
            showingPauseVideoAd = it
            pauseVideoAd = null
            if (!pauseVideoLoading) loadPauseVideoNativeAd()
        }
    }

    /** Starts the refresh loop (every 10 s) on the main thread. */
    @JvmStatic
    fun launchAutoRefresh(): Job = scope.launch(Dispatchers.Main) { startAutoRefresh() }

    /**
     * The InMobi unified id is pushed only by the InMobi SDK, which is not part of this build, so
     * there is nothing to push to; the request is logged.
     */
    fun pushInmobiUnifiedId(reset: Boolean) {
        LogUtils.i("pushInmobiUnifiedId reset = $reset")
    }

    /** Destroys every ad and stops the loops; the SDK and its native loaders stay. */
    @JvmStatic
    fun destroyAllAds() {
        mrecLoadJob?.cancel()
        mrecLoadJob = null
        (homeBannerNativeAds + movieVerticalAds + movieHorizontalAds + removeCollector +
                listOfNotNull(shortVideoAd, pauseVideoAd, showingPauseVideoAd)).forEach { destroyNativeAd(it) }
        homeBannerNativeAds.clear()
        movieVerticalAds.clear()
        movieHorizontalAds.clear()
        removeCollector.clear()
        shortVideoAd = null
        pauseVideoAd = null
        showingPauseVideoAd = null
        homeBannerPendingCount = 0
        movieVerticalPendingCount = 0
        movieHorizontalPendingCount = 0
        mrecAdView?.destroy()
        mrecAdView = null
        mrecLoader = null
        bannerAdView?.destroy()
        bannerAdView = null
        interstitialAd?.destroy()
        interstitialAd = null
        interstitialLoading = false
        rewardedAd?.destroy()
        rewardedAd = null
        rewardedLoading = false
        rewardState.value = false
    }
}
