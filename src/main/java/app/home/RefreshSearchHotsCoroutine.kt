package app.home

import app.net.Repository
import app.net.SearchHotsRequest

/**
 * Stateless request block; every call sends a new hot-search request.
 */
class RefreshSearchHotsCoroutine : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return Repository.client.execute(SearchHotsRequest())
    }
}
