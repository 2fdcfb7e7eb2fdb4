/*
 * Toggles a movie's reminder subscription: an isFollow of exactly 1 sends an unsubscribe request,
 * and any other value, null included, sends a subscribe request, both tagged "COME".
 */
package app.home

import app.net.Repository
import app.net.SubscribeReminderCoroutine
import app.net.UnsubscribeReminderCoroutine
import com.norvonor.net.entity.ApiResponse
import model.Movie

suspend fun followClickContinuation(movie: Movie): ApiResponse<Any> {
    val isFollow = movie.isFollow
    val movieId = movie.movieId
    return if (isFollow != null && isFollow == 1) {
        Repository.request(UnsubscribeReminderCoroutine(movieId, "COME"))
    } else {
        Repository.request(SubscribeReminderCoroutine(movieId, "COME"))
    }
}
