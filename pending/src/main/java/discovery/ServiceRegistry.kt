/*
 * Keeps NSD registration listeners keyed by a string and unregisters one from the system
 * NsdManager on request.
 */
package discovery

import android.content.Context
import android.net.nsd.NsdManager
import r1.AppContext

object ServiceRegistry {
    private val map = HashMap<String, NsdManager.RegistrationListener>()

    fun unregister(port: String?) {
        val listener = map[port] ?: return
        val app = AppContext.get()
        val client = app.getSystemService(Context.NSD_SERVICE) as NsdManager
        try {
            client.unregisterService(listener)
        } catch (_: IllegalArgumentException) {
            // not previously registered
        }
        // The entry is dropped even after an IllegalArgumentException, so a stale listener does
        // not stay in the map.
        map.remove(port)
    }
}
