/*
 * Fetches the live genre list as catalog items through whichever ApiService the caller passes in.
 */
package app.net

import com.norvonor.net.entity.ApiResponse
import model.CatalogItem

class LiveGenresLambda : suspend (ApiService) -> ApiResponse<List<CatalogItem>> {
    /**
     * Takes no parameters.
     */
    override suspend fun invoke(api: ApiService) =
        api.getLiveGenres()
}
