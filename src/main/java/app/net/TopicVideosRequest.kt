package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

/** The videos of topic [topicId], page by page (Repository.requestFlow). */
class TopicVideosRequest(private val topicId: Int) : suspend (ApiService, Int, Int) -> ApiResponse<List<Movie>> {
    override suspend fun invoke(api: ApiService, page: Int, size: Int) = api.getTopicVideos(topicId, page, size)
}
