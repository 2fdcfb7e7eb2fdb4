package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

/** The coming-soon videos. */
class PreviewRequest(private val limit: Int = 20) : suspend (ApiService) -> ApiResponse<List<Movie>> {
    override suspend fun invoke(api: ApiService) = api.getComingVideos(limit)
}
