/*
 * Holds process-wide state in one object: pending events, a copy-on-write listener set whose
 * iterators see a snapshot, the class name and a debug flag.
 */
package core

import androidx.annotation.RestrictTo
import java.util.concurrent.CopyOnWriteArraySet

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object SessionRegistry {
    val pendingEvents = ArrayList<Any>()
    val listeners = CopyOnWriteArraySet<Any>()
    val className: String = SessionRegistry::class.java.canonicalName
    var debugEnabled = false

    class ConfigEntry(
        val name: String,
        values: HashMap<String, String>
    ) {
        var values: Map<String, String> = values
    }
}
