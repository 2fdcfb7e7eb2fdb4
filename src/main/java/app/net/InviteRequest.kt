package app.net

import com.norvonor.net.entity.ApiResponse

/** Invites [email] into the owner's family plan. */
class InviteRequest(private val email: String) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.createFamilyVip(email)
}
