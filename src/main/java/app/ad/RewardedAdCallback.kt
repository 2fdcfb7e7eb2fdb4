package app.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * Adds a ready callback to the rewarded listener; the ad may be null.
 */
interface RewardedAdCallback : MaxRewardedAdListener {
    fun onRewardedAdReady(ad: MaxRewardedAd?)

    /** The video callbacks of older MAX SDKs; MAX 13 no longer reports them. */
    fun onRewardedVideoStarted(ad: MaxAd?)

    fun onRewardedVideoCompleted(ad: MaxAd?)
}
