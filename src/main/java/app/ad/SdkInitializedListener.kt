package app.ad

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.main.MainApplication
import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * What runs once the AppLovin SDK is initialised (the SDK-listener part of the first commit's
 * androidx.constraintlayout.core.state.TypedDispatcher, type 15): privacy settings, then every
 * loader, the refresh loops for free users, and [AdUtil.nativeAdLoaded].
 * AppLovin 13 has no age-restricted-user setting any more, so that call is gone.
 */
class SdkInitializedListener : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        LogUtils.i("AppLovinSdk initialize $configuration")
        // Privacy settings are applied before any ad loader below is started.
        AppLovinPrivacySettings.setHasUserConsent(
            true,
            MainApplication.getInstance()
        )
        AppLovinPrivacySettings.setDoNotSell(
            false,
            MainApplication.getInstance()
        )
        AdUtil.initRewardedAd()
        AdUtil.initInterstitialAd()
        AdUtil.ensurePauseVideoLoader()
        AdUtil.ensureHomeBannerLoader()
        AdUtil.ensureMovieVerticalLoader()
        AdUtil.ensureMovieHorizontalLoader()
        if (UserCenterViewModel.instance.freeUserFlag.value) {
            AdUtil.autoRefreshRewarded()
            AdUtil.autoRefreshInterstitial()
            // A new loop starts only when none is running, so a repeated initialisation does not
            // stack refresh loops.
            if (AdUtil.mrecLoadJob?.isActive != true) {
                AdUtil.mrecLoadJob?.cancel(null)
                AdUtil.mrecLoadJob = AdUtil.scope.launch(Dispatchers.Main) {
                    // This loads once every 30000 ms on the main dispatcher until its job or scope
                    // is cancelled.
                    repeat(Int.MAX_VALUE) {
                        AdUtil.mrecLoader?.load()
                        delay(30000L)
                    }
                }
            }
        } else {
            // Non-free users get rewarded refresh only when watchAdCheckIn is set.
            if (AppConfig.watchAdCheckIn) {
                AdUtil.autoRefreshRewarded()
            }
        }
        AdUtil.pushInmobiUnifiedId(AppConfig.needResetInmobiUnifiedId)
        AdUtil.nativeAdLoaded = true
    }
}
