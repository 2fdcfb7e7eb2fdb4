package app.config2

import app.net.ConfigRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig

/**
 * Asks for the "b_search_key" entry of "common_config".
 */
suspend fun searchKeyConfigCoroutine(): ApiResponse<RemoteConfig> {
    return Repository.request(ConfigRequest("common_config", "b_search_key"))
}
