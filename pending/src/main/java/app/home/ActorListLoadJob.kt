package app.home

import app.net.Repository
import app.net.actorListRequest

class ActorListLoadJob(private val viewModel: MovieDetailViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // videoId is read at call time, so the current video is requested.
        return Repository.request(actorListRequest(viewModel.videoId))
    }
}
