/*
 * Repeating runnable that shows the dialog's playback time, start time plus current player
 * position, and reschedules itself every 300 ms on the owner's handler.
 */
package app.dialog

import android.os.Looper
import dialog.VideoCcDialog

class ProgressUpdater(private val owner: VideoCcDialog) : Runnable {
    override fun run() {
        // Zero without a player, so the label shows startTime alone; startTime 1000 plus position
        // 2500 gives 3500.
        val position = owner.player?.currentPositionWhenPlaying ?: 0L
        owner.binding?.let { binding ->
            binding.delayTitle?.let { progress ->
                val time = owner.videoInfo?.startTime!! + position
                val update = Runnable { progress.setTextCk(time) }
                // Update the view directly on the main thread, otherwise post it there
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    update.run()
                } else {
                    progress.post(update)
                }
            }
        }
        // Runs even when binding or delayTitle is null, so the loop continues until it is removed
        // from owner.handler.
        owner.handler.postDelayed(this, 300L)
    }
}
