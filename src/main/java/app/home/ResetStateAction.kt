/*
 * Sets the detail view model's episode progress to -1, then retries playback with code 2001.
 */
package app.home

import app.ui.PlayerActivity

class ResetStateAction(private val owner: PlayerActivity) : () -> Unit {

    override operator fun invoke() {
        (owner.viewModel as MovieDetailViewModel).episodeProgress = -1
        owner.retryPlay(2001)
    }

}
