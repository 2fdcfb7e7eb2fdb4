/*
 * Callback that works only when the player activity's MovieDetailViewModel has a non-empty episode
 * list. It caches that list under the selected season index, shows the loading layout and asks for
 * caption data for the current selection.
 */
package app.home

import app.dialog.PauseVideoAdDialog
import app.playback.PlaySourceLoader
import app.ui.PlayerActivity

/**
 * 选择季数回调
 */
class SeasonSelectHandler(private val owner: PlayerActivity) : (Int?) -> Unit {
    override fun invoke(t: Int?) {
        val viewModel = owner.viewModel as MovieDetailViewModel
        val trailers = viewModel.episodeList.getValue()
        if (!trailers.isNullOrEmpty()) {
            // A value of -1 means no index has been saved yet, so only the first call records the
            // selected index, with 0 as the fallback.
            if (viewModel.lastEpisodeIndex == -1) {
                viewModel.lastEpisodeIndex = viewModel.selectedSeasonIndex.getValue() ?: 0
            }
            // selectedSeasonIndex must be non-null at this point, or the !! throws.
            viewModel.episodeCache[viewModel.selectedSeasonIndex.getValue()!!] = viewModel.episodeList.getValue()!!
            // Playback that comes from a download skips the loading layout.
            if (!viewModel.fromDownload) {
                val binding = owner.binding
                binding?.player?.showLoadingLayout()
            }
            if (owner.binding?.player != null) {
                viewModel.episodeIndex = viewModel.selectedSeasonIndex.getValue() ?: 0
                // A failure while loading caption data is posted as the error event pair true,
                // 1003 and is not thrown further.
                try {
                    PlaySourceLoader.getCcData(viewModel)
                } catch (e: Throwable) {
                    viewModel.errorEvent.postValue(Pair(true, 1003))
                }
                PauseVideoAdDialog.instance.dismiss()
            }
        }
    }
}
