package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

/** Page [page] of the videos of topic [topicId]. */
class ListRequest(private val topicId: Int, private val page: Int, private val limit: Int) : suspend (ApiService) -> ApiResponse<List<Movie>> {
    override suspend fun invoke(api: ApiService) = api.getTopicVideos(topicId, page, limit)
}
