package app.dialog

import app.net.AddFamilySuspend
import app.net.Repository

/**
 * Shows no dialog; it runs the AddFamilySuspend request with message.
 */
suspend fun showConfirmDialogCoroutine(
    message: String
): Any? {
    return Repository.execute(
        AddFamilySuspend(
            message
        )
    )
}
