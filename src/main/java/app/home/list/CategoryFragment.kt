/*
 * Shows categories in a three-column grid under a tab strip and keeps the two in step in both
 * directions. Scrolling selects the tab whose section starts at or above the first visible item.
 * Tapping a tab scrolls that section's start, taken from adapter.categoryPositions, to the top of
 * the list. The flags tabSyncEnabled and ignoreTabSelection stop each direction from setting off
 * the other. adapter and layoutManager are lateinit and are only assigned in getBindingVariables,
 * so the scroll and tab callbacks need it to have run first.
 */
package app.home.list

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.TabListBinding
import app.home.CategoryAdapter
import app.home.CategoryViewModel
import app.payment2.AdBannerView
import app.ui.FilterActivity
import com.b.R
import com.google.android.material.tabs.TabLayout

class CategoryFragment : BaseBindingFragment<TabListBinding, CategoryViewModel>(
    R.layout.fragment_category, CategoryViewModel::class.java
) {
    private lateinit var adapter: CategoryAdapter
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Holds the previous scroll state, so onScrollStateChanged can tell how a scroll began.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var tabSyncEnabled = true
    private var ignoreTabSelection = true
    /**
     * Position that still has to be aligned to the top once a long smooth scroll stops; -1 means
     * none.
     */
    private var pendingScrollPosition = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A scroll that starts straight in SETTLING comes from code, such as a tab tap, and
            // turns tab sync off. A scroll that starts with DRAGGING comes from the user and turns
            // it back on.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                tabSyncEnabled = newState != RecyclerView.SCROLL_STATE_SETTLING
            }
            // Once the scroll stops, scrollToItem runs again for the stored position, which is now
            // visible, so it can align it to the top. The check `> 0` skips the -1 marker.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScrollPosition > 0) {
                scrollToItem(pendingScrollPosition)
            }
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!tabSyncEnabled) return

            binding?.tabLayout?.let { tab ->
                val first = layoutManager.findFirstVisibleItemPosition()
                // Keys are tab indexes and values are adapter positions, so this picks the last
                // tab whose section starts at or before the first visible item. For example, with
                // {0:0, 1:24} and first = 30, it picks tab 1.
                adapter.categoryPositions.filterValues { it <= first }.keys.maxOrNull()
                    ?.takeIf { tab.selectedTabPosition != it }?.let { index ->
                        tab.getTabAt(index)?.let { current ->
                            ignoreTabSelection = false
                            tab.selectTab(current, true)
                            ignoreTabSelection = true
                        }
                    }
            }
        }
    }

    override fun getBindingVariables(): BindingVariables? {
        adapter = CategoryAdapter().apply {
            itemClickListener = { _, item, _, _ ->
                item?.let { FilterActivity.Launcher.open(requireContext(), it) }
            }
        }
        layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) != 1) {
                        3
                    } else {
                        1
                    }
            }
        }
        return BindingVariables(17, this).apply {
            setVariable(44, viewModel)
            setVariable(27, layoutManager)
            setVariable(3, adapter)
            setVariable(16, UserCenterViewModel)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.tabLayout?.let { tabs ->
            tabs.addTab(tabs.newTab().apply { setText(UserCenterViewModel.profileData.value.c_movies) }, tabs.tabCount == 0)
            tabs.addTab(tabs.newTab().apply { setText(UserCenterViewModel.profileData.value.c_tv_shows) }, tabs.tabCount == 0)
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Returns when the selection comes from onScrolled, which sets
                    // ignoreTabSelection to false. Only user taps scroll the list.
                    if (tab == null || !ignoreTabSelection) return
                    adapter.categoryPositions[tab.position]?.let(::scrollToItem)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView while binding can still reach the
        // RecyclerView.
        binding?.recyclerView?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    private fun scrollToItem(position: Int) {
        val target = binding?.recyclerView ?: return
        pendingScrollPosition = -1

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        when {
            // The target is above the viewport, so a plain smooth scroll is enough.
            position < first -> target.smoothScrollToPosition(position)
            position <= last -> {
                // Children are laid out in adapter order from the first visible item. For example,
                // with first = 10 and position = 13, this scrolls by child 3's top, which moves
                // that item to the top edge.
                val offset = position - first
                if (offset < target.childCount) {
                    target.smoothScrollBy(0, target.getChildAt(offset).top)
                }
            }
            else -> {
                // A target below the viewport may stop just inside the bottom edge. The position
                // is stored so the idle callback finishes the alignment.
                pendingScrollPosition = position
                target.smoothScrollToPosition(position)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Refreshes the countries only once the fragment's lifecycle reaches resumed.
        lifecycleScope.launchWhenResumed {
            UserCenterViewModel.refreshCountriesIfNeeded()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the banner on pause and adding it again on resume keeps repeated resumes from
        // stacking banners in frame.
        if ((binding?.frame?.childCount ?: 0) > 0) {
            binding?.frame?.removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserCenterViewModel.freeUserFlag.value == true) {
            binding?.frame?.addView(AdBannerView(requireContext()))
        }
    }
}
