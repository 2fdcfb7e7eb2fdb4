package app.config2

import app.dialogs.NoticeDialog
import ui.SL

class ResultDialogShower(private val activity: SL) :
    (Map<String, Any?>?) -> Unit {
    override fun invoke(p1: Map<String, Any?>?) {
        // A null result shows no dialog and is otherwise ignored.
        if (p1 != null) {
            NoticeDialog.show(activity.supportFragmentManager, p1)
        }
    }
}
