/*
 * LiveData of whether the device has a connected network. The constructor posts the current state
 * from activeNetworkInfo, with no active network counting as false, then registers a
 * NetworkStateCallback on the default network to report later changes. postValue hands values to
 * the main thread, so they may be posted from the callback's thread.
 */
package app.binding3

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import app.controller.MainApplication as BaseApp

/**
 * 第一次注册[ConnectivityManager.NetworkCallback]时,默认推送网络是否连接
 */
@Suppress("LeakingThis", "DEPRECATION")
class NetworkLiveData(app: BaseApp) :
    LiveData<Boolean>() {
    val connectivityManager =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        lazy(CellularWifiRequestFactory)
        // 初始化监听网络是否可用
        val info = connectivityManager.activeNetworkInfo
        postValue(info?.isConnected == true)
        val callback = NetworkStateCallback(this)
        networkCallback = callback
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    /** Public so that [NetworkStateCallback] can report changes. */
    public override fun postValue(value: Boolean?) {
        super.postValue(value)
    }

    companion object {
        const val defaultState = 0
    }
}
