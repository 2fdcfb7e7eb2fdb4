/*
 * Runs until the given scope stops being active, waiting five seconds each round, then advancing
 * the flip view's index and redrawing it.
 */
package app.home.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.BeanFlipView

class BapTimerCoroutine(private val bap: BeanFlipView) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(5000)
            bap.index++
            bap.updateView()
        }
    }
}
