/*
 * Receives the picture-in-picture control broadcast and sets UserCenterViewModel's stopwatchLive
 * to true only when the action and control_type 2 match.
 */
package app.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config2.UserCenterViewModel

class StopwatchReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "stopwatch_control"
            && intent.getIntExtra("control_type", 0) == 2
        ) {
            UserCenterViewModel.instance.stopwatchLive.value = true
        }
    }
}
