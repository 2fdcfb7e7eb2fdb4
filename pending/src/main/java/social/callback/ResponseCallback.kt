/*
 * Routes a callback response by type. Type 0 removes each report entry named in target through
 * ReportHelper when c is null and d holds a true success flag. Any other type hands target, cast
 * to DeviceAuthDialog, with the response to DeviceAuthDialog.d.
 */
package social.callback

import app.flags.ReportEntry
import app.flags.ReportHelper
import com.facebook.GraphRequest
import com.facebook.login.DeviceAuthDialog
import org.json.JSONException
import r1.t_2

class ResponseCallback constructor(
    val target: Any,
    val type: Int
) : GraphRequest.b_2 {

    override fun b(response: t_2) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val reportEntries = target as List<ReportEntry>
                try {
                    if (response.c == null) {
                        val jsonObject = response.d
                        // A missing key makes getBoolean throw JSONException, which is caught
                        // below. Then, as with a null d, no entry is removed.
                        if (jsonObject?.getBoolean("success") == true) {
                            reportEntries.forEach { ReportHelper.remove(it.name) }
                        }
                    }
                } catch (e: JSONException) { /* no op */
                }

            }
            else -> DeviceAuthDialog.d((target as DeviceAuthDialog), response)
        }
    }

}
