package app.net

class SaveEventLambda(private val eventName: String, private val eventData: String) {
    /**
     * The event name and data are sent as given, with no validation.
     */
    suspend fun invoke(): Any? =
        Repository.api.saveEvent(eventName = eventName, eventData = eventData)
}
