/*
 * Fetches movies related to the detail screen's current videoId through Repository, returned as a
 * suspend result.
 */
package app.config2

import app.net.LikeMoviesRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie
import ui.VideoDetailActivity

class RecommendCoroutine(private val binding: VideoDetailActivity) {
    suspend operator fun invoke(): ApiResponse<List<Movie>> {
        return Repository.request(
            LikeMoviesRequest(binding.videoId)
        )
    }
}
