/*
 * Fetches family parameters through Repository with GetFamilyParamsSuspend and returns the
 * response, which may be null.
 */
package app.home

import app.net.GetFamilyParamsSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.FamilyParams

class FamilyParamsLoadJob : suspend () -> ApiResponse<FamilyParams>? {
    override suspend operator fun invoke(): ApiResponse<FamilyParams>? {
        return Repository.request(request = GetFamilyParamsSuspend())
    }
}
