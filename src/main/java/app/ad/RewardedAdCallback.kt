package app.ad

import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * Adds a ready callback to the rewarded listener; the ad may be null.
 */
interface RewardedAdCallback : MaxRewardedAdListener {
    fun onRewardedAdReady(ad: MaxRewardedAd?)
}
