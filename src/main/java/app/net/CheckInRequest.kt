package app.net

import com.norvonor.net.entity.ApiResponse

/** Checks in on [day]; [type] says how (0 today, otherwise a make-up day). */
class CheckInRequest(private val type: Int, private val day: String) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.signLog(day, type)
}
