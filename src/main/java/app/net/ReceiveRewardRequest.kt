package app.net

import com.norvonor.net.entity.ApiResponse

/** Claims check-in reward [rewardId]. */
class ReceiveRewardRequest(private val rewardId: Int) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.signReward(rewardId)
}
