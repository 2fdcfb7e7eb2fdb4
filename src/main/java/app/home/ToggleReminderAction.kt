/*
 * Flips the reminder subscription by launching the toggle request on IO with the opposite of the
 * current state.
 */
package app.home

import app.coroutine.launchRequestOnIO
import app.ui.PlayerActivity

class ToggleReminderAction(private val host: PlayerActivity) : Function0<Unit> {
    override fun invoke() {
        host.viewModel.let { vm ->
            val enable = !(vm as MovieDetailViewModel).isReminderSubscribed.value
            vm.launchRequestOnIO(
                ToggleSubscribeCoroutine(enable, vm),
                CastToggleRequest(vm, enable)
            )
        }
    }
}
