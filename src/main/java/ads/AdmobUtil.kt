package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding3.ActivityStack
import app.config2.UserCenterViewModel
import app.main.MainApplication
import com.a.R
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The A side's AdMob ads: the interstitial and rewarded ads preloaded for users who are not VIP,
 * the interstitial shown when the detail screen opens or the app comes back to the foreground, and
 * the native ad view handed to the list's ad cards ([NativeAdContainer][ui.NativeAdContainer]).
 */
class AdmobUtil {

    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null

    /** Class name of the screen whose opening shows the interstitial (the detail screen). */
    var targetActivityName: String? = null

    /** Class name of the screen that never shows the interstitial (the local player). */
    var skipActivityName: String = ""

    /** False until the app has been in the foreground once; after that a return shows the interstitial. */
    var isTimeInterval = false

    /** Native ad views made so far; the home screen destroys them when it goes. */
    val pendingAds = ArrayList<NativeAdView>()

    /** A loaded native ad view no container has taken yet. */
    var nativeAdView: View? = null

    /** The container waiting for the next native ad view. */
    var viewCallback: ((View) -> Unit)? = null

    /** True while a native ad request is under way. */
    var secondaryLoading = false

    /** Follows the foreground flag: each return to the foreground after the first shows the interstitial. */
    val nativeAdCallback = Observer<Boolean> { foreground ->
        if (foreground == true) {
            if (isTimeInterval) {
                showInterstitial(ActivityStack.getCurrentActivity())
            } else {
                isTimeInterval = true
            }
        }
    }

    /** Shows the interstitial when the detail screen opens. */
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity.javaClass.name == targetActivityName) {
                showInterstitial(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val isVip: Boolean get() = UserCenterViewModel.instance.vipFlag.value

    fun loadInterstitial() {
        if (isVip) return
        InterstitialAd.load(MainApplication.instance, AD_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    LogUtils.w(error)
                }
            })
    }

    fun loadRewarded() {
        if (isVip) return
        RewardedAd.load(MainApplication.instance, AD_UNIT_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    LogUtils.w(error)
                }
            })
    }

    /** Shows the loaded interstitial over [activity] (not over the local player) and loads the next. */
    fun showInterstitial(activity: Activity?) {
        val ad = interstitialAd ?: return
        if (activity == null || activity.javaClass.name == skipActivityName || isVip) return
        interstitialAd = null
        ad.show(activity)
        loadInterstitial()
    }

    /** Shows the loaded rewarded ad over [activity] and loads the next. */
    fun showRewarded(activity: Activity?) {
        val ad = rewardedAd ?: return
        if (activity == null || isVip) return
        rewardedAd = null
        ad.show(activity) { LogUtils.i("reward earned") }
        loadRewarded()
    }

    /**
     * A native ad arrived: it is put in an ad view, which goes to the waiting container, or is kept
     * for the next one.
     */
    fun onNativeAdLoaded(nativeAd: NativeAd) {
        secondaryLoading = false
        val adView = LayoutInflater.from(MainApplication.instance)
            .inflate(R.layout.ad_movie_vertical_native_a, null) as NativeAdView
        adView.mediaView = adView.findViewById<MediaView>(R.id.mediaView)
        adView.headlineView = adView.findViewById<TextView>(R.id.tvTitle)?.apply { text = nativeAd.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.tvBody)?.apply { text = nativeAd.body }
        adView.callToActionView = adView.findViewById<Button>(R.id.btnCallToAction)?.apply { text = nativeAd.callToAction }
        adView.setNativeAd(nativeAd)
        pendingAds.add(adView)
        val callback = viewCallback
        if (callback != null) {
            viewCallback = null
            callback(adView)
        } else {
            nativeAdView = adView
        }
    }

    companion object {
        /** The ad unit of every A-side ad. */
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

        /** The manager once made, or null. */
        @get:JvmName("instanceOrNull")
        @JvmStatic
        var instance: AdmobUtil? = null

        /** The manager, made on first use. */
        @JvmStatic
        fun getInstance(): AdmobUtil = instance ?: AdmobUtil().also { instance = it }
    }
}
