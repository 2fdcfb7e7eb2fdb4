/*
 * Requests the preview movie list through the shared Repository and returns its raw response.
 */
package app.home.list

import app.net.PreviewRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie

/**
 * The coming-soon videos (/movie/getComingVideos).
 */
suspend fun PreviewLoader(): ApiResponse<List<Movie>> {
    return Repository.request(PreviewRequest())
}
