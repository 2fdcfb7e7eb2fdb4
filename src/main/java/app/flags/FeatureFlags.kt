/*
 * Holds one process-wide mutable switch that starts out off.
 */
package app.flags

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object FeatureFlags {
   @JvmField
   var enabled: Boolean = false
}
