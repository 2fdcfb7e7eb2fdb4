package app.config2

import app.net.Repository
import app.net.UserInfoRequest
import com.norvonor.net.entity.ApiResponse
import model.UserSession

suspend fun userInfoCoroutine(): ApiResponse<UserSession> {
    // The reply of /login/getUserInfo, through the repository.
    return Repository.request(UserInfoRequest())
}
