/*
 * Requests liked-movie recommendations for the owner's current position through the shared
 * Repository.
 */
package app.home

import app.net.LikeMoviesLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie

class RecommendLoader(private val owner: TrailerViewModel) {

    suspend fun load(): ApiResponse<List<Movie>> = Repository.request(LikeMoviesLambda(owner.position))

}
