/*
 * After waiting bufferTimeOut seconds, saves the watch record and then submits buffer event 1
 * through the player's view model.
 */
package app.home

import app.config2.AppConfig
import app.ui.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RefreshBufferCoroutine(private val activity: PlayerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(AppConfig.instance.bufferTimeOut.toLong() * 1000)
        activity.saveWatchRecord()
        activity.viewModel.submitBufferEvent(1)
    }
}
