package app.config2

import app.net.Repository
import net.RequestMovieData
import ui.VideoDetailActivity

class MovieDataCoroutine(private val viewModel: VideoDetailActivity) {

    suspend fun load(): Any? {
        // The video id is read at call time, not at construction.
        val id = viewModel.videoId
        return Repository.execute(RequestMovieData(id))
    }
}
