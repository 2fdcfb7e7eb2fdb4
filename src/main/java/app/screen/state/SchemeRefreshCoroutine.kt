package app.screen.state

import app.net.Repository
import app.net.SchemesRequest
import com.norvonor.net.entity.ApiResponse
import model.DiscountItem

/**
 * Suspends until the repository has fetched the individual VIP plans.
 */
internal suspend fun refreshSchemes(): ApiResponse<List<DiscountItem>> = Repository.request(SchemesRequest(false))
