/*
 * Stateless factory returning a new DlgVideoAdapter on every call.
 */
package app.dialog

import app.list.DlgVideoAdapter

object NewInstanceFactory : () -> DlgVideoAdapter {
    override fun invoke() = DlgVideoAdapter()
}
