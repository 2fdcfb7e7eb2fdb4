/*
 * Fetches the trailers for one video id through the shared Repository API.
 */
package app.net

import com.norvonor.net.entity.ApiResponse
import model.Trailer

suspend fun getTrailerByVideo(videoId: Int): ApiResponse<List<Trailer>> {
    return Repository.api.getTrailerByVideo(videoId)
}
