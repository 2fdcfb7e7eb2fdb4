package app.net

import com.norvonor.net.entity.ApiResponse
import model.CatalogItem

/** One page of the live channels of genre [typeId]; [liveId] is the channel being watched, if any. */
class ChannelRequest(
    private val typeId: Int,
    private val liveId: Int = 0,
    private val page: Int,
    private val limit: Int = 20,
) : suspend (ApiService) -> ApiResponse<List<CatalogItem>> {
    override suspend fun invoke(api: ApiService) = api.getLiveList(typeId, liveId, page, limit)
}
