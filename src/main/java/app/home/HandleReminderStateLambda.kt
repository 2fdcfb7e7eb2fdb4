/*
 * Decides whether the movie detail is visible from a reminder state and may start a subscribe
 * request.
 */
package app.home

import app.coroutine.launchRequest

internal class HandleReminderStateLambda(private val owner: MovieDetailViewModel) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // State 1 always shows the detail and skips any request.
        if (p1 == 1) {
            owner.isDetailVisible.value = true
            return
        }

        // For any other state, visibility follows autoPlayEnabled, with null treated as false, and
        // the subscribe toggle is requested only when that value is true.
        val subscribeEnabled = owner.autoPlayEnabled.value ?: false

        owner.isDetailVisible.value = subscribeEnabled

        if (!subscribeEnabled) return

        owner.let { vm ->
            vm.launchRequest(
                ToggleSubscribeCoroutine(true, vm),
                CastToggleRequest(vm, true),
            )
        }

    }
}
