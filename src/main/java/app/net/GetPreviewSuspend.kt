package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

/** The search suggestions for [title]. */
class GetPreviewSuspend(private val title: String) : suspend (ApiService) -> ApiResponse<List<Movie>> {
    override suspend fun invoke(api: ApiService) = api.searchLucene(title)
}
