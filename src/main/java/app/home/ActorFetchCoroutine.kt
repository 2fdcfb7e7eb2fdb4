/*
 * Wraps one suspending actor request for a TrailerViewModel.
 */
package app.home

import app.net.ActorRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.AvatarInfo

internal class ActorFetchCoroutine(
    private val viewModel: TrailerViewModel
) {

    /**
     * The view model's position is read on each call, so invoking again after it changes requests
     * the new position.
     */
    suspend operator fun invoke(): ApiResponse<List<AvatarInfo>> {
        return Repository.execute(
            ActorRequest(
                viewModel.position
            )
        )
    }
}
