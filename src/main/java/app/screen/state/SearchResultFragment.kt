/*
 * Shows paged search results in a grid and reports their outcome to analytics. Each time the view
 * model's page index rises past the highest value seen, a new search cancels the previous job and
 * feeds a Repository flow, cached in the job's scope, into the adapter. A load-state listener
 * turns each finished refresh into an emptiness value and a pending scroll to the top. Observing
 * that value sends an analytics report when no query type is set and the page has moved past the
 * last reported one. The listener is added in setupViews and removed in onDestroy.
 */
package app.screen.state

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import app.android.ClickDebouncer
import app.android.setIfChanged
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.SwipeRecyclerBinding
import app.home.FilterAdapter
import app.home.SearchViewModel
import app.main.MainApplication
import app.net.Repository
import app.ui.PlayerActivity
import com.b.BR
import com.b.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchResultFragment(query: String? = null):BaseBindingFragment<SwipeRecyclerBinding, SearchViewModel>(R.layout.fragment_search_result,SearchViewModel::class.java) {
    /** Kept in the arguments, so a fragment that the system recreates keeps its type. */
    val query: String? get() = arguments?.getString("query")
    /**
     * Only a non-null query is written, so without one the query getter reads whatever the
     * arguments hold.
     */
    init { if (query != null) arguments = Bundle().apply { putString("query", query) } }
    /**
     * Created against the activity rather than this fragment.
     */
    override val viewModel by lazy { createViewModel(SearchViewModel::class.java, requireActivity()) }
    /**
     * Null while a search has no result yet; otherwise true when the last refresh left the list
     * empty.
     */
    val isEmptyLiveData = MutableLiveData<Boolean?>()
    var reportSent = false
    private var scrollToTopPending = false
    /** The running search; a new search cancels it with its cached pages. */
    private var searchJob: Job? = null
    /**
     * Highest page index that started a search; starting at 0 means page index 0 never starts one.
     */
    private var maxPage = INITIAL_VALUE
    /**
     * The maxPage value at the last analytics report, so each page is reported once.
     */
    private var lastReportedPage = INITIAL_VALUE
    val adapter by lazy {
        FilterAdapter(isSearch = true).apply {
            onItemClick = { _, item, _, _ ->
                item?.let { movie ->
                    AnalyticsTracker.trackSearch(
                        viewModel.inputText.value,
                        "click_result",
                        movie.title,
                        movie.movieId
                    )
                    PlayerActivity.PlayerLauncher.start(requireActivity(), item.movieId, genres = item.genres)
                }
            }
            onCoverClick = HomeViewModel(this@SearchResultFragment)
        }
    }
    companion object{
        private const val INITIAL_VALUE = 0
    }

    override fun getBindingVariables() = BindingVariables(BR.host,this).apply {
        setVariable(BR.layoutManager, layoutManager)
        setVariable(BR.vm,viewModel)
        setVariable(BR.userCenterViewModel,UserCenterViewModel.instance)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.let {
            // The recycler shows the adapter's footer adapter, not the adapter itself.
            it.recyclerView.adapter = adapter.footerAdapter
            ClickDebouncer.bindTo(it.swipeRefresh, adapter)
        }
        viewModel.pageIndex.observe(this) { page ->
            // Search again only when the page index moves past the highest one seen so far
            if (page > maxPage) {
                startSearch()
                maxPage = page
            }
        }
        adapter.addLoadStateListener(loadStateListener)
        isEmptyLiveData.observe(this) {empty->
            if (query == null && empty != null && !reportSent && maxPage > lastReportedPage){
                AnalyticsTracker.trackSearch(
                    viewModel.inputText.value,
                    if (empty) "no_data" else "success",
                    null,
                    null
                )
                lastReportedPage = maxPage
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeLoadStateListener(loadStateListener)
    }


    /**
     * 加载状态监听
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
        if (combinedLoadStates.refresh is LoadState.Loading) {
            // Only a refresh over a list that already has items asks for the scroll, so a first
            // load keeps its position.
            if (adapter.itemCount > INITIAL_VALUE) {
                scrollToTopPending = true
            }
        }
        if (combinedLoadStates.refresh is LoadState.NotLoading) {
            // An item count of 0 marks the result as empty.
            isEmptyLiveData .setIfChanged(adapter.itemCount == INITIAL_VALUE)

            // The scroll waits for NotLoading so it lands on the new first item instead of the old
            // list.
            if (scrollToTopPending) {
                scrollToTopPending = false
                binding?.recyclerView?.scrollToPosition(INITIAL_VALUE)
            }
        }
    }

    private val layoutManager by lazy {
        GridLayoutManager(MainApplication.instance2 ,UserCenterViewModel.instance.columnCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each position's span comes from the adapter, within the column count set from
                // UserCenterViewModel.
                override fun getSpanSize(position: Int) = adapter.getSpanSize(position)
            }
        }
    }

    /** Runs the search for the view model's text (also on swipe refresh); blank text runs none. */
    fun startSearch() {
        val searchText = viewModel.getSearchText()
        if (searchText.isNullOrBlank()) return
        // Reset before launching so the observer treats the next emptiness value as a fresh
        // result.
        reportSent = false
        isEmptyLiveData.value = null
        // Cancelling the old job also ends its cachedIn scope, so stale pages stop reaching the
        // adapter.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // Ads are requested only for free users while the video list ad flag is on.
            val isAds =
                UserCenterViewModel.instance.freeUserFlag.value
                        && AppConfig.instance.showVideoListAd2
            Repository.observeRequest(
                movieName = searchText,
                movieType = query,
                isAds = isAds,
                isAnimations = AppConfig.instance.animationGuideEnable && AppConfig.instance.animationGuideUrl?.isNotEmpty() ?: false
            ).cachedIn(this).collectLatest { adapter.submitData(it) }
        }
    }


}
