package app.net

import com.norvonor.net.entity.ApiResponse
import model.TopSearch

class SearchHotsRequest : suspend (ApiService) -> ApiResponse<TopSearch> {
    override suspend fun invoke(api: ApiService) = api.getTopSearchData()
}
