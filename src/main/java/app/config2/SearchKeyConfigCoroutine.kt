package app.config2

import app.net.ConfigRequest
import app.net.Repository

/**
 * Asks for the "b_search_key" entry of "common_config"; the result is returned untyped.
 */
suspend fun searchKeyConfigCoroutine(): Any? {
    return Repository.request(ConfigRequest("common_config", "b_search_key"))
}
