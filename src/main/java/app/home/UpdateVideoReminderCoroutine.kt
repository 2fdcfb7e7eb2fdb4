/*
 * Sends a reminder update request for the given movie's movieId through Repository.
 */
package app.home

import app.net.Repository
import app.net.UpdateVideoReminderSuspend
import com.norvonor.net.entity.ApiResponse
import model.Movie

internal class UpdateVideoReminderCoroutine(private val reminder: Movie) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return Repository.request(UpdateVideoReminderSuspend(reminder.movieId))
    }
}
