package popup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.PauseVideoAdDialog

/** The dialogs open over a screen, closed from the top (back press, picture-in-picture, new title). */
object DialogStack {
    /** Closes the dialog shown last over [activity]; false when none is open. */
    @JvmStatic
    fun closeTopDialog(activity: FragmentActivity?): Boolean {
        val manager = activity?.supportFragmentManager ?: return false
        val top = manager.fragments.lastOrNull { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment?
            ?: return false
        top.dismissAllowingStateLoss()
        return true
    }

    /** Drops the dialog still waiting to be shown: the pause ad waiting for its ad to load. */
    @JvmStatic
    fun clearPending() {
        PauseVideoAdDialog.dismiss()
    }
}
