package app.net

/**
 * Passes a null seconds value through to the API unchanged.
 */
suspend fun updateVideoReminderSuspend(seconds: Int?) = Repository.api.updateSubscribeHD(seconds)
