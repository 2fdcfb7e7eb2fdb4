package app.net

import app.config2.AppConfig
import com.norvonor.net.entity.ApiResponse
import model.AppConfig2

/**
 * The startup config for [appLanguage] (null leaves it out). `info` carries the install referrer,
 * the same value /api/getDeviceCampaign gets.
 */
class LangConfigRequest(private val appLanguage: String?) : suspend (ApiService) -> ApiResponse<AppConfig2> {
    override suspend fun invoke(api: ApiService) = api.getAndConfig(AppConfig.installReferrer, appLanguage)
}

/** The language screen's confirm: the startup config for the chosen language code. */
typealias ConfirmCodeRequest = LangConfigRequest
