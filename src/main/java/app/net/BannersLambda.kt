package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

class BannersLambda(private val typeId: Int) : suspend (ApiService) -> ApiResponse<List<Movie>> {
    /**
     * The column id is passed through unchanged, with no range check.
     */
    override suspend fun invoke(api: ApiService) =
        api.getBanners(columnId = typeId)
}
