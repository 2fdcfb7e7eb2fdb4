package app.net

import com.norvonor.net.entity.ApiResponse
import model.CategoryItem

/** The home columns (tabs). */
class GetTabsFromServerSuspend : suspend (ApiService) -> ApiResponse<List<CategoryItem>> {
    override suspend fun invoke(api: ApiService) = api.getColumns()
}
