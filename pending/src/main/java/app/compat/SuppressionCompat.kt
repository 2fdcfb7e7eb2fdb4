/*
 * Adds a suppressed exception with Throwable.addSuppressed unless SdkVersion finds an Android API
 * level below 19, in which case the superclass handles it.
 */
package app.compat

import errorutil.SuppressHelper

open class SuppressionCompat : SuppressHelper() {
    // Uses Throwable.addSuppressed unless the Android API level is known to be below 19.
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {
        /**
         * This is read once by reflection, and is null off Android or when the value is not a
         * positive Int.
         */
        val sdkInt: Int? = run {
            runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            }.getOrNull()?.takeIf { it > 0 }
        }
    }
}
