package dialog

import androidx.fragment.app.FragmentActivity
import app.dialogs.ConfirmDialog

/** Tells the user that a title blocked by the id restriction cannot be played here. */
class RestrictedVideoDialog {
    fun show(activity: FragmentActivity) {
        ConfirmDialog(content = "This video is not available.", cancelText = null).show(activity)
    }
}
