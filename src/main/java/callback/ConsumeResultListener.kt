package callback

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.apkfuns.logutils.LogUtils

/**
 * Receives the result of consuming a purchase; the purchase is already handled by then, so the
 * result is only logged, tagged with [requestId].
 */
class ConsumeResultListener(private val requestId: Int) : ConsumeResponseListener {
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        LogUtils.i("consume #$requestId: ${result.responseCode} ${result.debugMessage} $purchaseToken")
    }
}
