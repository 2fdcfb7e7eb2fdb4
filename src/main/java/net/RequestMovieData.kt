package net

import app.net.ApiService
import com.norvonor.net.entity.ApiResponse
import model.Movie

/** The movie [id] (detail screen). */
class RequestMovieData(private val id: Int) : suspend (ApiService) -> ApiResponse<Movie> {
    override suspend fun invoke(api: ApiService) = api.getMovieById(id)
}
