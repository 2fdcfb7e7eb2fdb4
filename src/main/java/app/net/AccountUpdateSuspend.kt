package app.net

import com.norvonor.net.entity.ApiResponse

/**
 * /api/updateUsername: sets the account name and password of a user who has none yet, proven by
 * the code mailed to [email]. All four values are sent unchanged.
 */
class AccountUpdateSuspend(
    private val username: String,
    private val password: String,
    private val email: String,
    private val code: String
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.updateUsername(username, password, email, code)
}
