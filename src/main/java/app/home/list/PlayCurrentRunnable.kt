/*
 * Posted with a delay to bind and possibly start the trailer at one pager position. It finds the
 * page's view holder and hands that trailer's videoPath to the page's player. Playback starts only
 * while the view model's isFirstLoad is true, and the position is then stored as totalCount. Each
 * lookup is a nullable cast, so a page not laid out yet makes the run do nothing.
 */
package app.home.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BindingViewHolder
import app.databinding.VideoItemBaseBinding
import com.apkfuns.logutils.LogUtils

internal class PlayCurrentRunnable(private val pager: ViewPager2, private val position: Int, private val fragment: ShortVideoFragment) : Runnable {
    override fun run() {
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        val recyclerView = pager.getChildAt(0) as? RecyclerView
        val baseViewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        with(fragment) {
            // makes sure the lazily created adapter exists
            adapter
            val bindingViewHolder = baseViewHolder as? BindingViewHolder<*>
            val videoPlayer = (bindingViewHolder?.binding as? VideoItemBaseBinding)?.videoPlayer
            videoPlayer?.run {
                val trailers = viewModel.items.value
                val trailer = trailers.getOrNull(position)
                setUp(trailer?.videoPath, true, "")
                LogUtils.d(viewModel.isFirstLoad)
                if (viewModel.isFirstLoad)
                    startPlayLogic()
                // onPageSelected compares against this value, so selecting the same page again
                // does not replay it.
                viewModel.totalCount = position
            }
        }
    }
}
