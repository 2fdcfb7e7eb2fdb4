/*
 * Suspends while the repository runs a schemes request, then returns its response of discount
 * items.
 */
package app.payment

import app.net.Repository
import app.net.SchemesRequest
import com.norvonor.net.entity.ApiResponse
import model.DiscountItem

class RefreshSchemesJob : suspend () -> ApiResponse<List<DiscountItem>> {
    override suspend fun invoke(): ApiResponse<List<DiscountItem>> {
        return Repository.execute(SchemesRequest(false))
    }
}
