package app.home.list

import app.net.HotTextRequest
import app.net.Repository

/**
 * Throws IllegalStateException, sending no request, when owner.tabBean is null.
 */
suspend fun HomeHotTextLoader(owner: HomeListFragment): Any? {
    return Repository.request(
        HotTextRequest(
            checkNotNull(owner.tabBean).id
        )
    )
}
