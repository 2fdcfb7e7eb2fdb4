package app.home

import app.net.LikeMoviesLambda
import app.net.Repository

class RecommendLoader(private val owner: TrailerViewModel) {

    /**
     * owner.position is read on every call, so each load uses the current position.
     */
    suspend fun load(): Any = Repository.request(LikeMoviesLambda(owner.position, null))

}
