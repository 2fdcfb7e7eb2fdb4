package app.net

import com.norvonor.net.entity.ApiResponse
import model.Banner2

/**
 * Runs the call on the api the repository passes in.
 */
class GetFeedbackSuspend : suspend (ApiService) -> ApiResponse<List<Banner2>> {
    override suspend fun invoke(api: ApiService) = api.getFeedback()
}
