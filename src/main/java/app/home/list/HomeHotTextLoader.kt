/*
 * Fetches the hot-text chart items for the owner's current tab; checkNotNull throws if the
 * fragment has no tab set.
 */
package app.home.list

import app.net.HotTextRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.ChartItem

suspend fun HomeHotTextLoader(owner: HomeListFragment): ApiResponse<List<ChartItem>> {
    return Repository.request(
        HotTextRequest(
            checkNotNull(owner.tabBean).id
        )
    )
}
