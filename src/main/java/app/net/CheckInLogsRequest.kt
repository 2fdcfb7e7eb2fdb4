package app.net

import com.norvonor.net.entity.ApiResponse
import model.DayInfo

/** The check-in days of [month]. */
class CheckInLogsRequest(private val month: String) : suspend (ApiService) -> ApiResponse<List<DayInfo>> {
    override suspend fun invoke(api: ApiService) = api.getUserSignInLog(month)
}
