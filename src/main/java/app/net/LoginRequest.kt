package app.net

import com.norvonor.net.entity.ApiResponse
import model.UserSession

/** Google sign-in: the account id and its ID token. */
class LoginRequest(private val id: String, private val token: String) : suspend (ApiService) -> ApiResponse<UserSession> {
    override suspend fun invoke(api: ApiService) = api.thirdLogin(id, token, "google")
}
