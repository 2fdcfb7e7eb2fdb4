package app.net

import com.norvonor.net.entity.ApiResponse
import model.FamilyMember

/**
 * Runs the call on the api the repository passes in.
 */
class GetFamilyMemberSuspend : suspend (ApiService) -> ApiResponse<List<FamilyMember>> {
    override suspend fun invoke(api: ApiService) = api.getFamilyMember()
}
