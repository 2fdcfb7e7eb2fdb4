/*
 * Holds a global on/off flag and a name set used to drop app events from a list in place.
 */
package app.events

import androidx.annotation.RestrictTo
import com.facebook.appevents.d_2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AppEventFilter {
    var filterEnabled = false
    val eventGroups = ArrayList<EventGroup>()
    val filteredEventNames = HashSet<String>()

    /** 开启过滤时，移除名称在过滤集合中的事件 */
    @JvmStatic
    fun filterEvents(eventList: ArrayList<d_2>) {
        if (!filterEnabled) return
        // Matches on each event's f property; duplicates are all removed.
        eventList.removeAll { it.f in filteredEventNames }
    }

    class EventGroup(val eventName: String, events: ArrayList<String>) {
        var events: List<String> = events
    }
}
