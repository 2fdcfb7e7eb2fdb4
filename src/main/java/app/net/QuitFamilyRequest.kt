package app.net

import com.norvonor.net.entity.ApiResponse

/** Removes member [id] from the family plan. */
class QuitFamilyRequest(private val id: Int) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.deleteFamilyVip(id)
}

typealias quitFamilyRequest = QuitFamilyRequest
