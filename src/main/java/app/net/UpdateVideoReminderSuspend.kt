package app.net

import com.norvonor.net.entity.ApiResponse

/**
 * Passes a null video id through to the API unchanged (all reminders).
 */
class UpdateVideoReminderSuspend(private val videoId: Int?) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.updateSubscribeHD(videoId)
}
