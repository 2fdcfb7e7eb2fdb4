package app.net

import com.norvonor.net.entity.ApiResponse

class SubscribeReminderLambda(private val videoId: Int, private val reminderTag: String) :
    suspend (ApiService) -> ApiResponse<Int> {
    /**
     * Counts the reminders of this video and type.
     */
    override suspend fun invoke(api: ApiService): ApiResponse<Int> {
        return api.getSubscribeHDCount(videoId = videoId, type = reminderTag)
    }
}
