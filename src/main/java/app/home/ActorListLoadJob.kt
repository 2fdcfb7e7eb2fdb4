/*
 * Requests the actor list for the view model's current videoId through Repository and returns the
 * ApiResponse as this suspend function's result.
 */
package app.home

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.AvatarInfo
import app.net.actorListRequest

class ActorListLoadJob(private val viewModel: MovieDetailViewModel) : suspend () -> ApiResponse<List<AvatarInfo>> {
    override suspend operator fun invoke(): ApiResponse<List<AvatarInfo>> {
        return Repository.request(actorListRequest(viewModel.videoId))
    }
}
