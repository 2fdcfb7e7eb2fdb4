/*
 * Shows NoticeDialog on the activity with the given map; a null map shows nothing.
 */
package app.home.list

import app.dialogs.NoticeDialog
import net.HomeActivity

class ShowFilterDialog(private val activity: HomeActivity) : (Map<String, String>?) -> Unit {
    override fun invoke(t: Map<String, String>?) {
        if (t != null) {
            NoticeDialog.Launcher.show(activity.supportFragmentManager, t)
        }
    }
}
