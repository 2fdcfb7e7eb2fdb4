package app.dialog

import app.net.Repository
import app.net.UrlRequestSuspend

/**
 * Requests the given url through the shared client and suspends until done.
 */
private suspend fun confirmWithUrl(url: String) =
    Repository.client.request(UrlRequestSuspend(url, null))
