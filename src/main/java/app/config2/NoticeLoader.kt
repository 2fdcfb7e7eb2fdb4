package app.config2

import app.net.ConfigRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig

/** The "show_type" entry of the "notice" settings group, which says whether the notice is shown. */
class NoticeLoader : suspend () -> ApiResponse<RemoteConfig> {
    override suspend fun invoke(): ApiResponse<RemoteConfig> = Repository.request(ConfigRequest("notice", "show_type"))
}
