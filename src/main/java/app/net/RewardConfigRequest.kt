package app.net

import com.norvonor.net.entity.ApiResponse
import model.Account

/** The check-in reward table. */
class RewardConfigRequest : suspend (ApiService) -> ApiResponse<List<Account>> {
    override suspend fun invoke(api: ApiService) = api.getSignRewardConfig()
}
