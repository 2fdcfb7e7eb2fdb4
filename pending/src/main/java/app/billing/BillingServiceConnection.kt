/*
 * Turns the bound IBinder into the billing service interface through the reflected
 * Stub.asInterface and stores it in BillingClient.billingService, where BackgroundTask reads it.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import sdk.SdkContext

internal class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        BillingClient.billingService = BillingReflection.invokeMethod(
            context = SdkContext.getApplicationContext(),
            className = "com.android.vending.billing.IInAppBillingService\$Stub",
            methodName = "asInterface",
            target = null,
            args = arrayOf<Any?>(service)
        )
    }

    /**
     * Disconnection leaves billingService holding its last value.
     */
    override fun onServiceDisconnected(name: ComponentName) {
    }
}
