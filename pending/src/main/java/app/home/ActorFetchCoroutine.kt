package app.home

import app.net.ActorRequest
import app.net.Repository

internal class ActorFetchCoroutine(
    private val viewModel: TrailerViewModel
) {

    /**
     * Reads viewModel.position when the coroutine runs, not when this object is built.
     */
    suspend operator fun invoke(): Any? {
        return Repository.execute(
            ActorRequest(
                viewModel.position
            )
        )
    }
}
