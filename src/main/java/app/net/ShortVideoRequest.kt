package app.net

import com.norvonor.net.entity.ApiResponse
import model.Trailer

/** Random trailers other than [ids] (comma-separated); a null [limit] is left out. */
class ShortVideoRequest(private val ids: String, private val limit: Int?) : suspend (ApiService) -> ApiResponse<List<Trailer>> {
    override suspend fun invoke(api: ApiService) = api.getRandomTrailer(ids, limit)
}

typealias TrailerRequest = ShortVideoRequest
