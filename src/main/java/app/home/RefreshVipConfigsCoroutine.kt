package app.home

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.DiscountItem

internal class RefreshVipConfigsCoroutine : suspend () -> ApiResponse<List<DiscountItem>>? {
    /**
     * Fetches the family plans and returns the reply unchanged.
     */
    override suspend fun invoke(): ApiResponse<List<DiscountItem>>? = Repository.fetchDetail("family")
}
