/*
 * Request step that subscribes a reminder for the movie's id with type "TV" through
 * Repository.execute and returns the raw result untyped.
 */
package app.home

import app.net.Repository
import app.net.SubscribeReminderLambda
import model.Movie

class VideoReminderJob(private val reminder: Movie) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val c1 = reminder.movieId
        val subscribeReminderLambda = SubscribeReminderLambda(c1, "TV")
        val i = Repository.execute(subscribeReminderLambda)
        return i
    }
}
