package app.net

import com.norvonor.net.entity.ApiResponse

/** Ends the owner's family plan. */
class DissolveFamilyRequest : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.dismissFamilyVip()
}
