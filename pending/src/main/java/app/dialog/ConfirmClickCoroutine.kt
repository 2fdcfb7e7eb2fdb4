package app.dialog

import app.net.ConfirmClickParams
import app.net.Repository

/**
 * Suspends until the shared client returns; call only from a coroutine.
 */
private suspend fun confirmClick() =
    Repository.client.request(ConfirmClickParams(null))
