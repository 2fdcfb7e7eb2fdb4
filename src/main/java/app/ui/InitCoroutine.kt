/*
 * Runs as a suspend block in a coroutine scope and asks JoinVipDialog to show itself if needed.
 */
package app.ui

import app.dialog.JoinVipDialog
import kotlinx.coroutines.CoroutineScope

// Launched from PlayerActivity's init.
class InitCoroutine : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    JoinVipDialog.showIfNeeded()
  }
}
