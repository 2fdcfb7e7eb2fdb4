package device

import android.provider.Settings
import app.controller.MainApplication

/** Identifiers of this device. */
object DeviceIds {
    /** Settings.Secure.ANDROID_ID ("" when the system has none). */
    @JvmStatic
    fun androidId(): String =
        Settings.Secure.getString(MainApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
