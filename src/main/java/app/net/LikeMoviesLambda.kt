package app.net

import com.norvonor.net.entity.ApiResponse
import model.Movie

class LikeMoviesLambda(private val videoId: Int?) : suspend (ApiService) -> ApiResponse<List<Movie>> {
    /**
     * The video id is passed through unchanged; null leaves it out of the form.
     */
    override suspend fun invoke(api: ApiService) =
        api.getVideoLike(videoId = videoId)
}

typealias LikeMoviesRequest = LikeMoviesLambda
