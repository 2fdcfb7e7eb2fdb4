package app.config2

import app.android.getStringFormatted
import com.norvonor.R
import model.PaymentOrder

/**
 * Handles the server order created for a purchase of [productId]: with status 1 the Play Billing
 * flow starts for it (connecting first when the client is not ready), any other status ends the
 * purchase as a failure. [listener] gets the purchase's outcome.
 */
class CreateOrderHandler(
    private val listener: (Int, String) -> Unit,
    private val productId: String,
) : (PaymentOrder) -> Unit {
    override fun invoke(order: PaymentOrder) {
        if (order.status != 1) {
            BillingManager.notifyFailure(listener, getStringFormatted(R.string.fail), -1)
            return
        }
        val data = BillingManager.LaunchData(productId, order.order_id, listener)
        // The purchase callbacks read the listener from pendingLaunch.
        BillingManager.pendingLaunch = data
        if (BillingManager.billingClient.isReady) {
            BillingManager.launchBilling(data)
        } else {
            // onBillingSetupFinished launches it once connected.
            BillingManager.launchPending = true
            if (!BillingManager.connecting) {
                BillingManager.connecting = true
                BillingManager.billingClient.startConnection(BillingManager)
            }
        }
    }
}
