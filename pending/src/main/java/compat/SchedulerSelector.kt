/*
 * Chooses which span-size lookup to create from the platform SDK level, which SdkVersion.sdkInt
 * reads once by reflection. Levels below 34 get DefaultSpanSizeLookup.
 */
package compat

import lookup.DefaultSpanSizeLookup
import lookup.SpanSizeLookup
import app.compat.SuppressionCompat
import app.random.ThreadLocalRandomSource

open class SchedulerSelector : SuppressionCompat() {
    final override fun createSpanSizeLookup(): SpanSizeLookup {
        val sdk = SdkVersion.sdkInt
        // A null level, as when android.os.Build cannot be loaded, takes the else branch, as do
        // levels of 34 and up. For example, 33 gives DefaultSpanSizeLookup and 34 gives
        // ThreadLocalRandomSource.
        return if (sdk != null && sdk < 34) DefaultSpanSizeLookup() else ThreadLocalRandomSource()
    }

    object SdkVersion {
        // Build.VERSION.SDK_INT read reflectively; null when it is unavailable or not positive
        @JvmField
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdk = buildClass.getField("SDK_INT").get(null)
            if (sdk is Int && sdk > 0) sdk else null
        } catch (e: Throwable) {
            null
        }
    }
}
