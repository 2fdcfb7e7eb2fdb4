package app.net

import com.norvonor.net.entity.ApiResponse
import model.CheckInRewardInfo

/** The user's check-in rewards. */
class ReceivedRewardRequest : suspend (ApiService) -> ApiResponse<CheckInRewardInfo> {
    override suspend fun invoke(api: ApiService) = api.getUserSignRewards()
}
