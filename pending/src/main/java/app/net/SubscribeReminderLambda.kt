package app.net

class SubscribeReminderLambda(private val videoId: Int, private val reminderTag: String) {
    /**
     * Reads Repository.api at call time, so a replaced api is used.
     */
    suspend fun invoke(): Any? {
        return Repository.api.getSubscribeHDCountWithDefaults(videoId = videoId, reminderTag = reminderTag)
    }
}
