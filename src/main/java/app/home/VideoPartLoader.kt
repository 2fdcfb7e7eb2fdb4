/*
 * Suspend loader that runs a video part request for the view model's current videoId through
 * Repository and returns the raw result.
 */
package app.home

import app.net.GetVideoPartSuspend
import app.net.Repository

/**
 * 获取视频片源链接
 */
class VideoPartLoader(private val viewModel: MovieDetailViewModel) {
    suspend fun load(): Any? {
        return Repository.execute(GetVideoPartSuspend(viewModel.videoId))
    }
}
