package app.net

import com.norvonor.net.entity.ApiResponse

/** Follows video [videoId]: [type] "COME" (coming soon), "HD" or "TV" (new episodes). */
class SubscribeReminderCoroutine(private val videoId: Int, private val type: String) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.subscribeHD(videoId, type)
}

typealias ReminderSubscribeCoroutine = SubscribeReminderCoroutine

typealias FollowRequest = SubscribeReminderCoroutine
