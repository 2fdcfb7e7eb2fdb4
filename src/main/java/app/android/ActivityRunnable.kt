package app.android

import app.ui.PlayerActivity

/**
 * An action of the player screen [activity] posted to run later; [kind] picks it. Kind 16 (the
 * one posted, once the episode list has content) scrolls the episode list to the selected episode.
 */
class ActivityRunnable(private val activity: PlayerActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 16) {
            val index = activity.viewModel.selectedEpisodeIndex.value ?: 0
            activity.binding?.episodeList?.scrollToPosition(index)
        }
    }
}
