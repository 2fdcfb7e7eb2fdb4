/*
 * Suspending request for the banner movie list, sent through Repository.request with no input from
 * the caller.
 */
package app.payment

import app.net.BannersLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie

class RefreshBannerJob : suspend () -> ApiResponse<List<Movie>> {
    override suspend fun invoke(): ApiResponse<List<Movie>> {
        // Always asks for banners of type 1.
        return Repository.request(BannersLambda(typeId = 1))
    }
}
