package app.net

import com.norvonor.net.entity.ApiResponse
import model.FeedMessage

/** The messages of feedback thread [feedId]. */
class FeedbackListRequest(private val feedId: Int) : suspend (ApiService) -> ApiResponse<List<FeedMessage>> {
    override suspend fun invoke(api: ApiService) = api.getFeedbackReplies(feedId)
}
