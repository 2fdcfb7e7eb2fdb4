package app.net

import app.config2.AppConfig
import app.config2.UserCenterViewModel

class CampaignLambda {
    /**
     * Config and user values are read at each invoke, not at construction.
     */
    suspend fun invoke(): Any? =
        Repository.api.getDeviceCampaign(
            gaid = AppConfig.gaid2,
            userId = UserCenterViewModel.user2.value.userId,
            installReferrer = AppConfig.installReferrer2
        )
}
