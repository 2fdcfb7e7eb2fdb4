package app.home

import app.net.Repository
import app.net.SubscribeReminderLambda
import model.Movie

internal class UpdateVideoReminderCoroutine(private val reminder: Movie) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return Repository.updateReminder(SubscribeReminderLambda(reminder.movieId, ""))
    }
}
