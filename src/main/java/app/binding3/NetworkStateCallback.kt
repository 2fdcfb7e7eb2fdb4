package app.binding3

import android.net.ConnectivityManager
import android.net.Network

/** Reports the default network coming and going to [live]. */
class NetworkStateCallback(private val live: NetworkLiveData) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        live.postValue(true)
    }

    override fun onLost(network: Network) {
        live.postValue(false)
    }
}
