package app.net

import com.norvonor.net.entity.ApiResponse
import model.HomeSection

/** Page [page] of the sections of home column [pageNum], [pageSize] per page. */
class ListRefreshSuspend(
    private val page: Int,
    private val pageNum: Int,
    private val pageSize: Int,
) : suspend (ApiService) -> ApiResponse<List<HomeSection>> {
    override suspend fun invoke(api: ApiService) = api.getMain(page, pageNum, pageSize)
}
