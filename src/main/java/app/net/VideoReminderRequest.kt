package app.net

import com.norvonor.net.entity.ApiResponse
import model.ShowDetails

/** The user's reminders in [state], page by page (Repository.createPager). */
class VideoReminderRequest(private val state: Int) : suspend (ApiService, Int, Int) -> ApiResponse<List<ShowDetails>> {
    override suspend fun invoke(api: ApiService, page: Int, size: Int) = api.getSubscribeHD(state, page, size)
}
