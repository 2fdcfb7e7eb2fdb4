package app.net

import com.norvonor.net.entity.ApiResponse
import model.AvatarInfo

/** The cast of video [videoId]. */
class ActorRequest(private val videoId: Int) : suspend (ApiService) -> ApiResponse<List<AvatarInfo>> {
    override suspend fun invoke(api: ApiService) = api.getVideoCasts(videoId)
}

typealias actorListRequest = ActorRequest
