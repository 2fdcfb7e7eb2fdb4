package app.net

import com.norvonor.net.entity.ApiResponse
import model.UserSession

/**
 * Runs the call on the api the repository passes in.
 */
class UserInfoRequest : suspend (ApiService) -> ApiResponse<UserSession> {
    override suspend fun invoke(api: ApiService) = api.getUserInfo()
}
