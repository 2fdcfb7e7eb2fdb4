/*
 * Holds an account and password and, when invoked with an ApiService, runs its login call.
 */
package app.net

import com.norvonor.net.entity.ApiResponse
import model.UserSession

class AccountLoginSuspend(private val account: String, private val password: String) :
    suspend (ApiService) -> ApiResponse<UserSession> {
    override suspend fun invoke(api: ApiService) = api.login(account, password)
}
