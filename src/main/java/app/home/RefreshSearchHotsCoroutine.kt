/*
 * Suspend function that sends a SearchHotsRequest through Repository.client and returns the
 * TopSearch response.
 */
package app.home

import app.net.Repository
import app.net.SearchHotsRequest
import com.norvonor.net.entity.ApiResponse
import model.TopSearch

class RefreshSearchHotsCoroutine : suspend () -> ApiResponse<TopSearch> {
    override suspend fun invoke(): ApiResponse<TopSearch> {
        return Repository.client.execute(SearchHotsRequest())
    }
}
