/*
 * A single process-wide mutable flag that stays false until something sets it.
 */
package app.search.util

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object GroupConfig {
    var enabled = false
}
