package sdk

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * Starts the SDKs the launch screen needs before it reports anything: the Facebook SDK (app id and
 * client token from the manifest) and its app-events activation.
 */
object InitAppUtils {
    @JvmStatic
    fun initSdk(app: Application) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app)
        }
        AppEventsLogger.activateApp(app)
    }
}
