/*
 * Suspending action that requests the discount schemes, passing false to SchemesRequest, and
 * returns the API response.
 */
package app.home

import app.net.Repository
import app.net.SchemesRequest
import com.norvonor.net.entity.ApiResponse
import model.DiscountItem

internal class RefreshSchemesAction : suspend () -> ApiResponse<List<DiscountItem>> {
    override suspend operator fun invoke() = Repository.request(SchemesRequest(false))
}
