package app.config2

import app.net.ConfigRequest
import app.net.Repository

suspend fun privacyPolicyCoroutine(): Any? {
    // Asks for the "privacy_policy" entry of "common_config".
    return Repository.request(ConfigRequest("common_config", "privacy_policy"))
}
