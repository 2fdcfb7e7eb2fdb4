package app.net

import com.norvonor.net.entity.ApiResponse
import model.UserSession

class RegisterLambda(private val username: String, private val password: String) :
    suspend (ApiService) -> ApiResponse<UserSession> {
    /**
     * Runs on the api the repository passes in.
     */
    override suspend fun invoke(api: ApiService) =
        api.register(username = username, password = password)
}
