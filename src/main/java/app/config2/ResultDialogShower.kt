/*
 * Shows the notice dialog with the received map on the main activity's fragment manager. A null
 * map shows nothing.
 */
package app.config2

import app.dialogs.NoticeDialog
import ui.MainActivity

class ResultDialogShower(private val activity: MainActivity) :
    (Map<String, String>?) -> Unit {
    override fun invoke(p1: Map<String, String>?) {
        if (p1 != null) {
            NoticeDialog.Launcher.show(activity.supportFragmentManager, p1)
        }
    }
}
