package app.net

import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig

/** One server setting: the entry [key] of the settings group [type] (e.g. "common_config"). */
class ConfigRequest(private val type: String, private val key: String) : suspend (ApiService) -> ApiResponse<RemoteConfig> {
    override suspend fun invoke(api: ApiService) = api.getSysConfig(type, key)
}
