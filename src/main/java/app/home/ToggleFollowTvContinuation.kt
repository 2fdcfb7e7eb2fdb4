/*
 * Sends an unsubscribe request for the view model's videoId when follow is true, and a subscribe
 * request otherwise, both tagged "TV".
 */
package app.home

import app.net.Repository
import app.net.SubscribeReminderCoroutine
import app.net.UnsubscribeReminderCoroutine
import com.norvonor.net.entity.ApiResponse

suspend fun toggleFollowTvContinuation(follow: Boolean, tvContext: MovieDetailViewModel): ApiResponse<Any> {
    val videoId = tvContext.videoId
    return if (follow) {
        Repository.request(UnsubscribeReminderCoroutine(videoId, "TV"))
    } else {
        Repository.request(SubscribeReminderCoroutine(videoId, "TV"))
    }
}
