/*
 * Completes a successful in-app purchase by consuming it with its token, reporting the current
 * bean's purchase and revenue, and calling the pending launch listener with code 0 and a success
 * message. It then clears both BillingManager fields. The token must be non-null, or the call
 * throws before anything is consumed or reported.
 */
package app.config2

import callback.ConsumeResultListener
import com.android.billingclient.api.ConsumeParams
import com.norvonor.R
import com.singular.sdk.Singular
import app.android.getStringFormatted

class PurchaseSuccessAction(
    private val token: String?,
    private val purchase: com.android.billingclient.api.Purchase,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val paramsBuilder = ConsumeParams.newBuilder()
        val purchaseToken = token
        val consumeParams = paramsBuilder.setPurchaseToken(purchaseToken).build()
        val billingClient = BillingManager.billingClient

        val listenerId = 22
        val consumeListener = ConsumeResultListener(listenerId)


        // consumeAsync returns without waiting, so the reporting and the listener call below run
        // before the consume result is known.
        billingClient.consumeAsync(consumeParams, consumeListener)
        val bean = BillingManager.currentBean
        if (bean != null) {
            PurchaseReporter.trackPurchase(bean, "success", null)

            val price = bean.price


            Singular.revenue("USD", price.toDouble(), purchase)
        }

        val launch = BillingManager.pendingLaunch
        if (launch != null) {
            val callback = launch.listener
            if (callback != null) {

                val resultCode = 0
                val message = getStringFormatted(R.string.success)

                callback.invoke(resultCode, message)
            }
        }

        // These are cleared last, so a later call finds no bean or listener and does not report or
        // notify this purchase a second time.
        BillingManager.currentBean = null
        BillingManager.pendingLaunch = null

    }
}
