package app.config2

import app.net.getTrailerByVideo
import com.norvonor.net.entity.ApiResponse
import model.Trailer
import ui.VideoDetailActivity

/**
 * The trailers of the detail screen's current video (/movie/getTrailerByVideo); the id is read
 * when the request runs.
 */
class trailer_loader(private val host: VideoDetailActivity) : suspend () -> ApiResponse<List<Trailer>> {
    override suspend fun invoke(): ApiResponse<List<Trailer>> = getTrailerByVideo(host.videoId)
}
