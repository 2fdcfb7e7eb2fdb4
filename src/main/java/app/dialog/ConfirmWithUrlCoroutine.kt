/*
 * Passes a URL to the shared client's handleRequest and suspends until it returns.
 */
package app.dialog

import app.net.Repository

private suspend fun confirmWithUrl(url: String) =
    Repository.client.handleRequest(url)
