/*
 * Posted after the fragment resumes, to restart playback on whatever page is current. It finds the
 * current page's player inside ViewPager2's RecyclerView. If the player's currentState is 5, every
 * player registered in PlayerManager that has a listener gets onVideoResume(false). Otherwise this
 * page's player starts again and the current item is stored as totalCount. Nothing happens if the
 * page has no bound view holder yet.
 */
package app.home.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BindingViewHolder
import app.databinding.VideoItemBaseBinding
import app.dialogs.PlayerManager

internal class ResumePlayRunnable(private val pager: ViewPager2, private val fragment: ShortVideoFragment) : Runnable {
    override fun run() {
        val recyclerView = pager.getChildAt(0) as? RecyclerView
        // It uses the current item, not a stored position, because the user may have paged while
        // the fragment was paused.
        val baseViewHolder = recyclerView?.findViewHolderForAdapterPosition(pager.getCurrentItem())
        with(fragment) {
            // makes sure the lazily created adapter exists
            adapter
            val bindingViewHolder = baseViewHolder as? BindingViewHolder<*>
            val item1 = bindingViewHolder?.binding
            val player = item1 as? VideoItemBaseBinding
            val videoPlayer = player?.videoPlayer

            videoPlayer?.run {
                if (currentState == 5) {
                    val players = PlayerManager.players
                    if (players.size > 0)
                        for ((key, _) in players)
                            // get(key)!! assumes every key in the players map still resolves to a
                            // player.
                            if (PlayerManager.get(key)!!.listener() != null)
                                PlayerManager.get(key)!!.listener()!!.onVideoResume(false)
                } else {
                    startPlayLogic()
                    viewModel.totalCount = pager.getCurrentItem()
                }
            }
        }
    }
}
