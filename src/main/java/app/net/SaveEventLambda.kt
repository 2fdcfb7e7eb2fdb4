/*
 * Records one named event, with its data string sent as extra, through the api's saveEvent call.
 */
package app.net

import com.norvonor.net.entity.ApiResponse

class SaveEventLambda(private val eventName: String, private val eventData: String) :
    suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) =
        api.saveEvent(event = eventName, extra = eventData)
}
