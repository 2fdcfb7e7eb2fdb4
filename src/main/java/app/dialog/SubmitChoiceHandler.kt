/*
 * List click handler: clears isSubscribed, switches the player's video view to the source at the
 * clicked position, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import app.ui.PlayerActivity
import dialog.VideoCcDialog
import model.AppItem

class SubmitChoiceHandler(private val owner: VideoCcDialog) :
    (View, AppItem, Int) -> Unit {
    override fun invoke(view: View, item: AppItem, position: Int) {
        owner.videoInfo?.isSubscribed?.value = false
        (owner.activity as PlayerActivity).binding?.videoView?.let { videoView ->
            owner.videoInfo?.selectSource(videoView, position)
        }
        owner.dismiss()
    }
}
