package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding3.ActivityStack

/** The dialogs of the screen in front. */
object DialogManager {
    /** Closes every dialog open over the current activity. */
    @JvmStatic
    fun dismissAll() {
        val activity = ActivityStack.getCurrentActivity() as? FragmentActivity ?: return
        activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
