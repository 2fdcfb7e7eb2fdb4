package app.net

import com.norvonor.net.entity.ApiResponse
import model.Subtitle

/** The play sources of one episode; season and episode count from 1. */
class EpisodeRequest(
    private val videoId: Int,
    private val seasonNum: Int,
    private val episodesNum: Int,
) : suspend (ApiService) -> ApiResponse<List<Subtitle>> {
    override suspend fun invoke(api: ApiService) = api.getSubtitle(videoId, seasonNum, episodesNum)
}
