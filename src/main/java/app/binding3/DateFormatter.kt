package app.binding3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats epoch-millisecond times for display and for day/month keys. */
object DateFormatter {
    /** [time] in epoch ms, in the device's time zone; the default pattern is date and minute. */
    @JvmStatic
    @JvmOverloads
    fun format(time: Long, pattern: String = "yyyy-MM-dd HH:mm"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
