/*
 * Returns true after passing StartCastAction to JoinVipDialog.showIfNeeded.
 */
package app.cast

import app.dialog.JoinVipDialog

object ReconnectCastAction : () -> Boolean {

    override fun invoke() = true.also {
        JoinVipDialog.showIfNeeded(StartCastAction)
    }
}
