package detail

import app.playback.PlaybackHelper
import app.ui.PlayerActivity

/**
 * The confirm of the "switch resolution" tip shown after repeated buffering: the option after the
 * playing one in the clarity list plays on from the current position.
 */
class SwitchResolutionAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val player = activity.playerView() ?: return
        val options = viewModel.qualityOptions.value ?: return
        val index = options.indexOfFirst { player.definition.contains(it.label) }
        val next = options.getOrNull(index + 1) ?: return
        options.forEach { it.checked = false }
        next.checked = true
        viewModel.totalDuration = player.currentPositionWhenPlaying
        PlaybackHelper.startPlayback(viewModel, player, next, true)
    }
}
