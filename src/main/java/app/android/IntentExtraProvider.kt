/*
 * Reads one extra from the activity's intent on each call; null when the intent, its extras or the
 * key is missing.
 */
package app.android

import android.app.Activity

internal class IntentExtraProvider(
    private val activity: Activity,
    private val extraKey: String
) : () -> Any? {
    override fun invoke(): Any? = activity.intent?.run {
        if (this.extras != null) {
            this.extras?.get(extraKey)
        } else {
            null
        }
    }
}
