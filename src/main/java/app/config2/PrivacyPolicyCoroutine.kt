/*
 * Requests the privacy_policy entry of common_config. ConfigRequestSetupAlt stores the reply as
 * the privacy policy URL.
 */
package app.config2

import app.net.ConfigRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig

suspend fun privacyPolicyCoroutine(): ApiResponse<RemoteConfig> {
    return Repository.request(ConfigRequest("common_config", "privacy_policy"))
}
