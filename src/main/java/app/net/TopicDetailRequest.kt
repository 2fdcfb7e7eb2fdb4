package app.net

import com.norvonor.net.entity.ApiResponse
import model.ReminderStatus

/** The header of topic [topicId]. */
class TopicDetailRequest(private val topicId: Int) : suspend (ApiService) -> ApiResponse<ReminderStatus> {
    override suspend fun invoke(api: ApiService) = api.getTopic(topicId)
}
