package app.net

import com.norvonor.net.entity.ApiResponse
import model.UserSession

class EmailLoginLambda(private val email: String, private val code: String) :
    suspend (ApiService) -> ApiResponse<UserSession> {
    /**
     * Runs on the api the repository passes in.
     */
    override suspend fun invoke(api: ApiService) =
        api.emailLogin(email = email, code = code)
}
