/*
 * Coroutine body that updates episode data for one index on the player activity's detail view
 * model.
 */
package app.home

import app.playback.PlaySourceLoader
import app.ui.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class LiveDataUpdateCoroutine(
    private val viewModel: PlayerActivity,
    private val index: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index must not be null, and the activity's view model must be a
        // MovieDetailViewModel, or this throws.
        PlaySourceLoader.updateEpisodeData(
            index!!,
            viewModel.getViewModel() as MovieDetailViewModel
        )
    }
}
