package app.config2

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.apkfuns.logutils.LogUtils

/**
 * Reads the install referrer once the connection of [client] is set up: it is kept in AppConfig
 * (sent with the start-up config, the campaign check and the request headers) and in the event
 * properties of AnalyticsTracker. The connection is closed afterwards.
 */
class InstallReferrerListener(private val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val details = client.installReferrer
                val referrer = details.installReferrer.orEmpty()
                val version = details.installVersion.orEmpty()
                AppConfig.saveInstallReferrer(referrer, version, details.referrerClickTimestampSeconds, details.installBeginTimestampSeconds)
                AnalyticsTracker.installReferrer = referrer
                AnalyticsTracker.installVersion = version
                AnalyticsTracker.installClickTime = details.referrerClickTimestampSeconds
                AnalyticsTracker.installTime = details.installBeginTimestampSeconds
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
