package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

/** The videos of actor [cast], page by page (Repository.requestPaged). */
class MovieRequest(private val cast: String) : suspend (ApiService, Int, Int) -> ApiResponse<List<Movie>> {
    override suspend fun invoke(api: ApiService, page: Int, size: Int) = api.getVideosByCast(cast, page, size)
}

typealias queryActorsRequest = MovieRequest
