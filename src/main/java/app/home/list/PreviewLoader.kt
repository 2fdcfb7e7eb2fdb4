package app.home.list

import app.net.PreviewRequest
import app.net.Repository

/**
 * Returns the repository result as Any?, leaving the type to the caller.
 */
suspend fun PreviewLoader(): Any? {
    return Repository.request(PreviewRequest())
}
