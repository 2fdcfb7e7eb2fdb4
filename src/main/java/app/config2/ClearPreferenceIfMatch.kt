/*
 * When given true, empties the liveTime setting if it equals the expected text exactly, with case
 * counting.
 */
package app.config2

class ClearPreferenceIfMatch(private val expected: String) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            if (AppConfig.instance.liveTime.equals(expected, false)) {
                AppConfig.instance.liveTime = ""
            }
        }
    }
}
