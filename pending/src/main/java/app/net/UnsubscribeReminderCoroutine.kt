package app.net

import com.norvonor.net.entity.ApiResponse

/**
 * This forwards videoId and type unchanged to deleteSubscribeHD. Failures propagate as exceptions.
 */
suspend fun unsubscribeVideoReminder(videoId: Int, type: String): ApiResponse<Any> {
    return Repository.api.deleteSubscribeHD(videoId, type)
}
