/*
 * Loads movie data through the repository for the detail screen's videoId, which is read each time
 * load runs rather than at construction.
 */
package app.config2

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie
import net.RequestMovieData
import ui.VideoDetailActivity

class MovieDataCoroutine(private val viewModel: VideoDetailActivity) {

    suspend fun load(): ApiResponse<Movie> {
        val id = viewModel.videoId
        return Repository.execute(RequestMovieData(id))
    }
}
