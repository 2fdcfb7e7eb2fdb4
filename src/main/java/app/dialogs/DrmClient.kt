package app.dialogs

import android.media.MediaDrm
import android.os.Build
import java.security.MessageDigest
import java.util.UUID

/**
 * The device id read from the Widevine DRM module: its per-device unique id, as a SHA-256 hex
 * string. [initialize] opens the module; [deviceId] reads the id once and closes it again, and
 * throws when the device has no Widevine module or the read fails.
 */
object DrmClient {
    private val WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

    private var mediaDrm: MediaDrm? = null

    /** Opens the Widevine module, if the device supports it and it is not open yet. */
    fun initialize(): DrmClient {
        if (mediaDrm == null && MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) {
            mediaDrm = MediaDrm(WIDEVINE_UUID)
        }
        return this
    }

    val deviceId: String
        get() {
            val drm = mediaDrm ?: throw IllegalStateException("Widevine DRM is not available")
            val uniqueId = try {
                drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                mediaDrm = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) drm.close() else @Suppress("DEPRECATION") drm.release()
            }
            return MessageDigest.getInstance("SHA-256").digest(uniqueId)
                .joinToString("") { "%02x".format(it) }
        }
}
