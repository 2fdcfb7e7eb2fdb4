package app.net

import com.norvonor.net.entity.ApiResponse
import model.ChartItem

/** The banner texts of column [columnId]. */
class HotTextRequest(private val columnId: Int) : suspend (ApiService) -> ApiResponse<List<ChartItem>> {
    override suspend fun invoke(api: ApiService) = api.getBannerTxt(columnId)
}
