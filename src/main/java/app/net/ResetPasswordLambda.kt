package app.net

import com.norvonor.net.entity.ApiResponse

class ResetPasswordLambda(
    private val username: String,
    private val password: String,
    private val email: String,
    private val code: String,
) : suspend (ApiService) -> ApiResponse<Any> {
    /**
     * Sets the new password of the account, proved by the code mailed to email.
     */
    override suspend fun invoke(api: ApiService) =
        api.changePassword(
            username = username,
            password = password,
            email = email,
            code = code
        )
}
