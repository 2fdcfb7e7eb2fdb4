/*
 * Sends the follow toggle for a movie and returns the server response. A movie whose isFollow is
 * anything but 1 gets a FollowRequest. A movie with isFollow 1 gets an
 * UnsubscribeReminderCoroutine request.
 */
package app.home.list

import app.net.FollowRequest
import app.net.Repository
import app.net.UnsubscribeReminderCoroutine
import com.norvonor.net.entity.ApiResponse
import model.Movie

suspend fun followClick(model: Movie): ApiResponse<Any> {
    val execute = when {
        model.getIsFollow() != 1 -> Repository.execute(FollowRequest(model.movieId, "COME"))
        else -> Repository.execute(UnsubscribeReminderCoroutine(model.movieId, "COME"))
    }
    return execute
}
