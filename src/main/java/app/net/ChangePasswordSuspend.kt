/*
 * When invoked with an ApiService, sends the old password, then the new one, to updatePassword.
 */
package app.net

import com.norvonor.net.entity.ApiResponse

class ChangePasswordSuspend(private val oldPassword: String, private val newPassword: String) :
    suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.updatePassword(oldPassword, newPassword)
}
