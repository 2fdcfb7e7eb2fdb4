/*
 * Advances a BeanFlipView by one index every five seconds and refreshes it, until the calling
 * scope is cancelled.
 */
package app.home.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.BeanFlipView

internal suspend fun CoroutineScope.playbackTimer(view: BeanFlipView): Unit {
    while (isActive) {
        delay(5000)
        view.index = view.index + 1
        view.refreshPosition()
    }
}
