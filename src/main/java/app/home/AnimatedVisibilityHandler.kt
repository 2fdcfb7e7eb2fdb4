/*
 * Starts a slide animation on a player screen's episode panel when asked for a visibility that
 * differs from the panel's current one. To show the panel, it first scrolls the episode list to
 * the view model's page number and rebinds the main episode adapter, then loads the slide-up
 * animation. To hide it, only the slide-down animation is loaded. Nothing happens if the binding
 * or panel is missing or the panel already matches the request.
 */
package app.home

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayerView
import app.list.EpisodeAdapter
import app.ui.PlayerActivity

class AnimatedVisibilityHandler(private val playerActivity: PlayerActivity) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        val player = playerActivity
        val panel: View? = ((player.binding as PlayerView?)?.episodePanel)
        // Acts only on a change. For example, a call with true while the panel is already VISIBLE
        // does nothing, so repeated calls do not replay the animation.
        if (panel != null && ((panel.visibility == View.VISIBLE) != booleanValue)) {
            val context: android.content.Context? = player.activity
            val animation: Animation?
            var dialogSlide: Int
            if (booleanValue) {
                run {
                    val binding = player.binding as PlayerView?
                    if (binding != null) {
                        val episodeList: RecyclerView? = binding.episodeList
                        if (episodeList != null) {
                            val value: Int? = (player.viewModel as MovieDetailViewModel).pageNo
                            // The list jumps to the current page before the panel slides up.
                            episodeList.scrollToPosition(value!!.toInt())
                        }
                    }
                }
                // Rebinds every row of the main episode adapter before the slide-up animation is
                // loaded.
                run {
                    ((player.viewModel as MovieDetailViewModel).mainEpisodeAdapter
                            as EpisodeAdapter).notifyDataSetChanged()
                }
                dialogSlide = com.norvonor.R.anim.dialog_slide_up
            } else {
                dialogSlide = com.norvonor.R.anim.dialog_slide_down
            }
            animation = AnimationUtils.loadAnimation(
                context,
                dialogSlide
            )
            // The animation is started and then attached to the panel. The panel's visibility
            // value itself is not changed here.
            animation!!.start()
            panel.animation = animation
        }
    }
}
