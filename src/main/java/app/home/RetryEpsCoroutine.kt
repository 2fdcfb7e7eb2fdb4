/*
 * Reloads episode data for the given episode position into the player's view model through
 * PlaySourceLoader; the coroutine scope is unused.
 */
package app.home

import app.playback.PlaySourceLoader
import app.ui.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class RetryEpsCoroutine(private val player: PlayerActivity, private val position: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaySourceLoader.updateEpisodeData(position, player.viewModel)
    }
}
