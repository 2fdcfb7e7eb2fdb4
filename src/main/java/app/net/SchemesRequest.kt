package app.net

import com.norvonor.net.entity.ApiResponse
import model.DiscountItem

/** The VIP plans: family plans when [isFamily], else individual ones. */
class SchemesRequest(private val isFamily: Boolean) : suspend (ApiService) -> ApiResponse<List<DiscountItem>> {
    override suspend fun invoke(api: ApiService) = api.getVipConfigs(if (isFamily) 1 else 0)
}
