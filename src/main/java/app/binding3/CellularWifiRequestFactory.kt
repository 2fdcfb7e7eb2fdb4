/*
 * Function object returning a NetworkRequest.Builder with the cellular and Wi-Fi transports added,
 * typed as Any; it returns the builder, not a built request.
 */
package app.binding3

import android.net.NetworkCapabilities
import android.net.NetworkRequest

object CellularWifiRequestFactory : () -> Any {

    override fun invoke(): Any {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
