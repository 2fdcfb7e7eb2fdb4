package app.net

import com.norvonor.net.entity.ApiResponse
import model.FamilyParams

/**
 * Runs the call on the api the repository passes in.
 */
class GetFamilyParamsSuspend : suspend (ApiService) -> ApiResponse<FamilyParams> {
    override suspend fun invoke(api: ApiService) = api.getFamilyParams()
}
