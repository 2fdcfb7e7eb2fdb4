package app.config2

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Banner2
import net.FeedbackHistoryRequest

/** The user's feedback threads (/api/getFeedback), for the history screen's pull to refresh. */
class BannerRefreshCoroutine : suspend () -> ApiResponse<List<Banner2>> {
    override suspend fun invoke(): ApiResponse<List<Banner2>> = Repository.request(FeedbackHistoryRequest())
}
