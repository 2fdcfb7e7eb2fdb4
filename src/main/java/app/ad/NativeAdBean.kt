/*
 * Holds a loaded MAX native ad with its view, creation time and how often it has been shown.
 */
package app.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

data class NativeAdBean(
    val adInfo: MaxAd,
    val view: MaxNativeAdView,
    /** 广告创建时间 */
    val createTime: Long = System.currentTimeMillis(),
    /** 广告展示次数 */
    var showCount: Int = 0,
) {
    /**
     * Show count minus the fraction "0.createTime". For example, 3 shows with createTime 25 gives
     * 2.75, so among equal counts the older ad scores higher.
     */
    fun computeScore() = showCount - ("0.$createTime".toDoubleOrNull() ?: 0.0)
}
