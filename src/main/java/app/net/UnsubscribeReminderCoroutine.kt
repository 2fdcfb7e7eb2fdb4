package app.net

import com.norvonor.net.entity.ApiResponse

/**
 * This forwards videoId and type unchanged to deleteSubscribeHD.
 */
class UnsubscribeReminderCoroutine(private val videoId: Int, private val type: String) :
    suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> {
        return api.deleteSubscribeHD(videoId, type)
    }
}
