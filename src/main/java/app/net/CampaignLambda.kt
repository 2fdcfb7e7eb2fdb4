/*
 * Sends AppConfig.gaid2, the current user's id and AppConfig.installReferrer2 to the
 * device-campaign call, which answers with an Int.
 */
package app.net

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import com.norvonor.net.entity.ApiResponse

class CampaignLambda : suspend (ApiService) -> ApiResponse<Int> {
    /**
     * All three values are read on each invoke, not when the lambda is built.
     */
    override suspend fun invoke(api: ApiService) =
        api.getDeviceCampaign(
            androidId = AppConfig.gaid2,
            userId = UserCenterViewModel.user2.value.userId,
            info = AppConfig.installReferrer2
        )
}
