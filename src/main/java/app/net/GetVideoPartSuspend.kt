package app.net

import com.norvonor.net.entity.ApiResponse
import model.SeasonList

/**
 * The video id is passed through unchanged.
 */
class GetVideoPartSuspend(private val videoId: Int) : suspend (ApiService) -> ApiResponse<SeasonList> {
    override suspend fun invoke(api: ApiService) = api.getVideoPart(videoId)
}
