package app.net

import com.norvonor.net.entity.ApiResponse

/**
 * All three arguments are passed through unchanged; a null username is left out of the form.
 */
class CheckEmailSuspend(private val username: String? = null, private val email: String, private val code: String) :
    suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.checkEmail(username, email, code)
}
