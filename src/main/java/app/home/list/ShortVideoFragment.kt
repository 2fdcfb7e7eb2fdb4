/*
 * Shows short trailer videos in a vertical ViewPager2, fed by a TrailerViewModel2 created from the
 * activity. Items observed from the view model go to the ShortVideoAdapter. Page selection
 * releases registered players and may post PlayCurrentRunnable to bind the new page. The view
 * model's skipCount, totalCount, isFirstLoad and isLoading fields decide which page plays and
 * whether it autostarts. onPause and onResume pause or resume players through PlayerManager, and
 * onDestroy empties the shared video cache and releases every player.
 */
package app.home.list

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.ShortVideoBinding
import app.dialogs.PlayerManager
import app.home.TrailerViewModel2 as TrailerViewModel
import app.list.ShortVideoAdapter
import cache.VideoCache
import com.apkfuns.logutils.LogUtils
import com.b.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import model.Trailer

class ShortVideoFragment : BaseBindingFragment<ShortVideoBinding, TrailerViewModel>(
        R.layout.fragment_short_video, TrailerViewModel::class.java
) {
    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Built on first access with requireActivity(), so it throws if read before the fragment is
     * attached.
     */
    override val viewModel: TrailerViewModel by lazy {
        createViewModel(TrailerViewModel::class.java, requireActivity())
    }

    /**
     * Lazy, so both runnables touch it first to make sure it exists.
     */
    val adapter: ShortVideoAdapter by lazy { ShortVideoAdapter(requireActivity()) }

    /**
     * Double-checked creation of the shared VideoCache. The outer check skips the lock once an
     * instance exists, and the inner check stops two threads from each creating one. The cache
     * receives the application context, not the fragment's.
     */
    private val videoCache by lazy {
        val context = requireContext()
        if (VideoCache.instance == null) {
            synchronized(VideoCache::class.java) {
                if (VideoCache.instance == null)
                    VideoCache.instance = VideoCache(context.applicationContext)
            }
        }
        VideoCache.instance!!
    }

    override fun getBindingVariables(): BindingVariables? {
            val variables = BindingVariables(17, this)
            variables.setVariable(44, viewModel)
            variables.setVariable(16, UserCenterViewModel.instance)
            return variables
        }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            val skipCount = viewModel.skipCount
            if (position == skipCount)
                return
            val currentSkipCount = viewModel.skipCount
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // When a drag starts, the page being left is remembered as skipCount.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING)
                viewModel.skipCount = binding?.viewPager?.currentItem ?: 0
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.skipCount = position
            val totalCount = viewModel.totalCount
            // For example, if PlayCurrentRunnable already stored totalCount 3, reselecting page 3
            // skips playPage, while selecting 4 calls playPage(4).
            if (position != totalCount)
                playPage(position)
            // Called on every selection, and the view model decides whether more items are needed.
            viewModel.loadMoreIfNeeded()
        }
    }

    private fun playPage(position: Int) {
        val players = PlayerManager.players
        if (players.size > 0)
            // Players whose key contains "MultiSampleVideo" are released, then the whole registry
            // map is emptied, so no earlier page stays registered.
            for ((key) in players)
                if ("MultiSampleVideo" in key)
                    PlayerManager.release(key)
        players.clear()
        val trailer = viewModel.items.value.getOrNull(position)
        if (trailer == null || !trailer.isPlayable) {
            // The 100 ms delay gives ViewPager2 time to create the page's view holder before the
            // runnable looks it up.
            binding?.viewPager?.postDelayed(PlayCurrentRunnable(binding!!.viewPager, position, this), 100)
        } else {
            viewModel.isFirstLoad = true
            viewModel.totalCount = position
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.run {
            viewPager.run {
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = this@ShortVideoFragment.adapter
                // Keeps up to two pages on each side of the current one alive, so nearby players
                // survive short swipes.
                offscreenPageLimit = 2
                registerOnPageChangeCallback(pageChangeListener)
            }

            // Pull to refresh and load more are both off, but the listener is set so a load more
            // would still go to loadMoreIfNeeded.
            refresh.setEnableRefresh(false)
            refresh.setEnableLoadMore(false)
            refresh.setOnLoadMoreListener(OnLoadMoreListener { this@ShortVideoFragment.viewModel.loadMoreIfNeeded() })
        }

        // A null list throws on the !! and an empty list is ignored. Any pending load more is
        // finished, and a copy without nulls is submitted. isLoading acts as a once-only flag, so
        // the first non-empty list plays page 0 and later batches do not restart it.
        viewModel.items.observe(this) { trailers: List<Trailer?>? ->
            if (trailers!!.isEmpty())
                return@observe
            LogUtils.i(trailers.size)
            if (binding?.refresh?.state == RefreshState.Loading)
                binding?.refresh?.finishLoadMore(true)
            adapter.submitList(trailers.filterNotNull().toMutableList())
            if (!viewModel.isLoading) {
                playPage(0)
                viewModel.isLoading = true
            }
        }

        //更多
        viewModel.isLoadingMore.observe(this) { isMore: Boolean ->
            if (!isMore)
                // When the view model reports no more loading, the load-more footer is closed.
                binding?.refresh?.finishLoadMore(true)
        }
    }

    override fun onDestroy() {
        // Entries are removed through the iterator, which avoids a ConcurrentModificationException
        // while walking the map.
        val iterator = videoCache.cache.entries.iterator()
        while (iterator.hasNext()) {
            iterator.next().value
            iterator.remove()
        }
        // Players are released before super.onDestroy so none outlive the fragment.
        PlayerManager.releaseAll()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment while the view is recreated, so it is detached
        // from the pager here.
        binding?.viewPager?.adapter = null
    }

    override fun onPause() {
        super.onPause()
        // With isFirstLoad cleared, a PlayCurrentRunnable that runs while paused binds the video
        // but does not start it.
        viewModel.isFirstLoad = false
        val players = PlayerManager.players
        if (players.size > 0)
            for ((key, _) in players)
                if (PlayerManager.get(key)!!.listener() != null)
                    PlayerManager.get(key)!!.listener()!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.isFirstLoad = true
        // Same 100 ms delay as playPage, so the current page's view holder exists before
        // ResumePlayRunnable looks it up.
        binding?.viewPager?.let { it.postDelayed(ResumePlayRunnable(it, this), 100) }
    }
}
