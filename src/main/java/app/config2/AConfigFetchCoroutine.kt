package app.config2

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig

/** The A face's settings: the rows of the "a_config" group of /api/getSysConfig. */
class AConfigFetchCoroutine : suspend () -> ApiResponse<List<RemoteConfig>> {
    override suspend fun invoke(): ApiResponse<List<RemoteConfig>> = Repository.request { getSysConfigList("a_config") }
}
