package ads

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Listener of a native ad request of [util]: a failed request ends the loading, so the next ad card
 * asks again.
 */
class SecondaryAdListener(private val util: AdmobUtil) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        LogUtils.w(error)
        util.secondaryLoading = false
    }
}
