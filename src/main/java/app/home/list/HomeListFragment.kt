/*
 * Shows one tab of the home screen as a grid and keeps its content loaded. It resolves its
 * CategoryItem from the constructor, the saved bundle or the parent HomeFragment, then starts
 * separate IO requests for the main list, banner, hot text, guidance and a preview row. Each
 * request's callbacks are helper objects handed this fragment, so results reach the LiveData
 * fields and the section Movie objects through that reference. loadState and job gate paging:
 * requestData cancels the previous main request, and unforced calls are dropped while a load is
 * marked running. The lifecycle methods pause and restart the adapter's banner and detach
 * listeners when the view is destroyed.
 */
package app.home.list

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.dpToPx
import app.android.launchInStartedScope
import app.android.setIfChanged
import app.binding3.ToastUtils
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestOnIO
import kotlinx.coroutines.launch
import app.coroutine.launchRequestWithDialog
import app.databinding.FragmentHomeBinding
import app.home.HomeAdapter
import app.main.MainApplication
import app.payment2.SearchActivity
import app.ui.FilterActivity
import app.ui.LiveTypeActivity
import app.ui.LoginActivity
import app.ui.PlayerActivity
import app.ui.PreviewDetailActivity
import app.ui.SubjectActivity
import com.b.R
import kotlinx.coroutines.Job
import model.CategoryItem
import model.ChartItem
import model.Movie

/**
 * index and tabBean may be null here because a recreated fragment fills them in setupViews from
 * the saved bundle or the parent.
 */
class HomeListFragment(var index: Int? = null, var tabBean: CategoryItem? = null) : BaseBindingFragment<FragmentHomeBinding, LoadingViewModel>(R.layout.fragment_home_list, LoadingViewModel::class.java) {
    // 加载状态
    var loadState = 0
    // 通知过数据更新，下次如果VIP状态改变的话，需要重新加载数据
    var pendingReload: Boolean? = null
    // 请求
    var job: Job? = null
    var selectedBean: Movie? = null
    var pageType = 1
    /**
     * refreshData refetches the banner while this subList is empty or its first entry has id 0.
     */
    var firstSection = Movie().apply {
        viewType = 1
        subList = arrayListOf(Movie())
    }
    var secondSection = Movie().apply {
        viewType = 5
    }
    /**
     * requestData starts the preview load whenever this subList is null or empty.
     */
    var thirdSection = Movie().apply {
        viewType = 9
    }
    var fourthSection = Movie().apply {
        viewType = 12
    }
    val loadingLiveData = MutableLiveData<Boolean?>()
    val refreshLiveData = MutableLiveData<Boolean?>()
    val errorLiveData = MutableLiveData<Boolean?>(false)
    val emptyLiveData = MutableLiveData<Boolean?>(false)
    val itemsLiveData = MutableLiveData<List<Movie>>(emptyList())
    val titleLiveData = MutableLiveData<Spanned?>()

    /** The tab position in the home pager. */
    val tabIndex: Int? get() = index

    /** The "continue watching" line, written by RecordDisplayCoroutine. */
    val recordText: MutableLiveData<Spanned?> get() = titleLiveData
    val adapter = HomeAdapter(index ?: 0)
    /**
     * Rows of view types 1, 4, 5, 9 and 10 get negative 12dp left and right offsets so they reach
     * 12dp beyond each side of their slot; every other type gets zero offsets.
     */
    val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            when (adapter.getItemViewType(itemPosition)) {
                1, 4, 5, 9, 10 -> outRect.set((-12).dpToPx(), 0, (-12).dpToPx(), 0)
                else -> outRect.set(0, 0, 0, 0)
            }
        }
    }
    // 事件
    val itemClick: (sg: Movie) -> Unit = { sg ->
        // 直播
        if (sg.playType.startsWith("live_list")) {
            // 直播单独页面
            LiveTypeActivity.start(requireContext(), sg.id, sg.playType)
        } else if (sg.id > 0) {
            PlayerActivity.start(requireActivity(), sg.id, playType = sg.playType, tag = sg.tag)
        }
    }
    /**
     * Request code 1 ties the returned result to onActivityResult, which copies the follow state
     * back into the preview row.
     */
    val dayClick: (sg: Movie) -> Unit = { sg ->
        val intent = Intent(context, PreviewDetailActivity::class.java)
        val bundle = Bundle()
        SgBundleInitializer(sg).invoke(bundle)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }
    /**
     * A null item, or a type other than 1 to 4, does nothing.
     */
    val itemOneClick: (item: ChartItem?) -> Unit = { item ->
        if (item != null) {
            val target = item.target
            // 根据规则进行导航
            when (item.type) {
                1 -> {
                    // Targets that are not whole numbers are ignored for both type 1 and type 2.
                    val id = target.toIntOrNull()
                    if (id != null) {
                        PlayerActivity.start(requireActivity(), id)
                    }
                }
                2 -> {
                    val id = target.toIntOrNull()
                    if (id != null) {
                        // A logged-out user tapping subject id 21 is sent to login instead.
                        if (!UserCenterViewModel.instance.isLoggedIn() && id == 21) {
                            LoginActivity.start(requireActivity())
                        } else {
                            SubjectActivity.Navigator.launch(id, requireContext())
                        }
                    }
                }
                3 -> SearchActivity.start(requireContext(), target)
                // A genreId of 0 or below takes the tab's genreId when that is 100 or more, else
                // 0, and a blank movieType takes the tab's; e.g. item genreId 0 on a tab with
                // genreId 120 becomes 120. With no tab the item is passed unchanged.
                4 -> FilterActivity.start(requireContext(), tabBean?.let { tab ->
                    var genreId = item.genreId
                    if (genreId <= 0) {
                        genreId = if (tab.genreId >= 100) tab.genreId else 0
                    }
                    item.copy(genreId = genreId, movieType = if (item.movieType.isBlank()) tab.movieType else item.movieType)
                } ?: item)
            }
        }
    }

    /**
     * The follow flag flips locally only after the request succeeds. position is an index inside
     * the preview adapter.
     */
    val itemFollowClick: (sg: Movie, position: Int) -> Unit = { sg, position ->
        if (UserCenterViewModel.instance.isLoggedIn()) {
            // 关注逻辑
            launchRequestWithDialog({
                followClick(sg)
            }, listenerBuilder = FollowLoadingLambda(sg, this, position))
        } else {
            // Logged-out users go to login and no follow request is made.
            LoginActivity.start(requireActivity())
        }
    }
    /**
     * Lazy, so the column count is read once, on first access from getBindingVariables;
     * fetchHomeData reads the count again on every request.
     */
    val layoutManager by lazy {
        GridLayoutManager(
            MainApplication.instance2,
            UserCenterViewModel.instance.getColumnCount()
        ).apply {
            spanSizeLookup = ShortVideoSpanLookup(this@HomeListFragment)
        }
    }

    /**
     * Hands this fragment, the user center model, the adapter and the grid layout manager to the
     * binding under the layout's variable ids.
     */
    override fun getBindingVariables(): BindingVariables {
        val variables = BindingVariables(17, this)
        variables.setVariable(16, UserCenterViewModel.instance)
        variables.setVariable(3, adapter)
        variables.setVariable(27, layoutManager)
        return variables
    }

    /**
     * Bundle values fill only fields still null; an index of -1 is the stored marker for none,
     * matching onSaveInstanceState.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (tabBean == null) {
                tabBean = savedInstanceState.getParcelable("tabBean")
            }
            if (index == null) {
                val index = savedInstanceState.getInt("index", -1)
                if (index != -1) {
                    this.index = index
                }
            }
        }
        if (tabBean == null) {
            var tmpBean: CategoryItem? = null
            (parentFragment as? HomeFragment)?.run {
                val position = this@HomeListFragment.index
                var resolved = false
                if (position != null) {
                    try {
                        tmpBean = viewModel.categories.value?.get(position)
                        resolved = true
                    } catch (ex: Exception) {
                    }
                }
                if (!resolved) {
                    for (pair in fragmentCache.values) {
                        if (pair.second === this@HomeListFragment) {
                            tmpBean = pair.first as CategoryItem?
                            break
                        }
                    }
                }
            }
            tabBean = tmpBean
        }
        maybeShowGuidance()
        // The banner starts paused; onResume turns auto loop on and starts it.
        adapter.pauseBanner()
        adapter.onItemClick = itemClick
        adapter.onMoreClick = dayClick
        adapter.onGroupClick = itemOneClick
        adapter.onItemSelected = itemFollowClick
        binding?.recyclerView?.addItemDecoration(spacingDecoration)
        UserCenterViewModel.instance.vipFlag.observe(viewLifecycleOwner) {
            // pendingReload holds the VIP state of the last load. A different value triggers one
            // full reload, then it is cleared.
            if (null != pendingReload && it != pendingReload) {
                pendingReload = null
                refreshAll(true)
            }
        }
        // When the network comes back, refreshData reloads only the parts still missing; when it
        // drops and there are no items, the empty state is shown.
        UserCenterViewModel.instance.networkMonitor.observe(viewLifecycleOwner) {
            if (it) {
                refreshData()
            } else if (itemsLiveData.value.isNullOrEmpty()) {
                emptyLiveData.value = true
            }
        }
        // The "continue watching" line follows the last watched record.
        viewLifecycleOwner.lifecycleScope.launch { RecordDisplayCoroutine(this@HomeListFragment)() }
        // 上次加载未完成时重新加载
        if (loadState == 1 && job?.isActive != true) {
            // loadState 1 with no active job means the previous load was interrupted.
            loadState = 0
            refreshData()
        }
    }

    /**
     * paramInt is the page number, 1 being the first; needShowLoading forces the call through a
     * load marked running and forces the preview reload.
     */
    fun requestData(paramInt: Int, needShowLoading: Boolean) {
        tabBean?.run {
            // Only tabs whose genreId is 1 load the preview row, and that request runs beside the
            // main one without being cancelled by job.
            if (genreId == 1) {
                val needPreviewLast = paramInt == 1 || needShowLoading
                // 数据为空的时候加载， 或者指定第一页
                if (thirdSection.subList.isNullOrEmpty() || needPreviewLast) {
                    // The coming-soon row goes in through Type9Injector.
                    lifecycleScope.launchRequestOnIO({ PreviewLoader() }, listenerBuilder = LoadRequestAction(this@HomeListFragment))
                }
            }
        }
        // Unforced calls are dropped while loading. Once a page came back empty (loadState 2),
        // later pages are blocked.
        if (loadState == 1 && (!needShowLoading)) {
            loadingLiveData.value = false
            return
        } else if (loadState == 2 && paramInt > 1) {
            loadingLiveData.value = false
            refreshLiveData.value = true
            return
        }
        // tabBean is still null when neither saved state nor the parent supplied it, so the load
        // is abandoned with a toast.
        val tmpFilterSty = tabBean ?: let {
            ToastUtils.showToast(UserCenterViewModel.instance.strings.value.home_data_error_please_restart)
            loadState = 0
            loadingLiveData.value = false
            return
        }
        // Cancelling first leaves only the newest main request running.
        job?.cancel()
        job = lifecycleScope.launchRequestOnIO({
            fetchHomeData(tmpFilterSty, paramInt)
        }) {
            onLoading = ResetStateAction(this@HomeListFragment)
            // HomeListBuilder also gets the tab and page number this request used.
            onSuccess = HomeListBuilder(this@HomeListFragment, tmpFilterSty, paramInt)
            onError = HomeErrorHandler(this@HomeListFragment)
            onComplete = HomeLoadFinished(this@HomeListFragment)
        }
    }

    fun getPageBanner() {
        if (null != tabBean) {
            // The banner row is rebuilt by TabListUpdater.
            lifecycleScope.launchRequestOnIO({ fetchBanners(this) }, listenerBuilder = RequestSetup(this))
        }
    }

    /** The hot-text row of this tab, placed by Type5Injector. */
    private fun getHotText() {
        if (null != tabBean) {
            lifecycleScope.launchRequestOnIO({ HomeHotTextLoader(this) }, listenerBuilder = LaunchRequestInit(this))
        }
    }

    /**
     * Only the tab at index 0 fetches the guidance config.
     */
    fun queryCondition() {
        if (null != tabBean && index == 0) {
            lifecycleScope.launchRequestOnIO({
                fetchGuidance()
            }) {
                onSuccess = SearchResultUpdater(this@HomeListFragment)
            }
        }
    }

    /**
     * Unlike refreshData, requests every part whatever is already loaded; needRefresh decides
     * whether page 1 may get through a load marked running.
     */
    fun refreshAll(needRefresh: Boolean) {
        emptyLiveData.setIfChanged(false)
        requestData(1, needRefresh)
        getPageBanner()
        getHotText()
        queryCondition()
    }

    fun refreshData() {
        val list = itemsLiveData.value
        // Lists of 0 or 1 items count as not loaded; the call is unforced, so it is dropped while
        // loadState is 1.
        if ((list?.size ?: 0) < 2) {
            requestData(1, false)
        }
        val banner = firstSection.subList
        if (banner.isNullOrEmpty() || banner[0].id == 0) {
            getPageBanner()
        }
        if (secondSection.hotTextList.isNullOrEmpty()) {
            getHotText()
        }
        queryCondition()
    }

    fun maybeShowGuidance() {
        // Runs only for the tab whose id is 1 and only while AppConfig enables guidance.
        if (tabBean?.id == 1 && AppConfig.isGuidanceEnable) {
            launchInStartedScope {
                showHomeGuidance(this@HomeListFragment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Missing extras read as 0; only the first section with viewType 9 is searched,
                // and each match is updated and redrawn at the same index in the preview adapter.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val videoId = data.getIntExtra("videoId", 0)
                    val isFollow = data.getIntExtra("isFollow", 0)
                    // 关注
                    itemsLiveData.value?.firstOrNull { it.viewType == 9 }?.subList?.forEachIndexed { index, bean ->
                        if (bean.id == videoId) {
                            bean.isFollow = isFollow
                            adapter.getPreviewAdapter().notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter and lazy layout manager are fields that outlive the view, so they are detached
     * from the RecyclerView and the adapter's callbacks, which capture this fragment, are cleared.
     */
    override fun onDestroyView() {
        binding?.refreshLayout?.run {
            setOnRefreshListener(null)
            setOnLoadMoreListener(null)
        }
        binding?.recyclerView?.let {
            it.layoutManager = null
            it.adapter = null
        }
        adapter.run {
            onItemClick = null
            onMoreClick = null
            onGroupClick = null
            onItemSelected = null
        }
        super.onDestroyView()
    }

    /**
     * The banner is paused in onPause, onStop and setupViews alike.
     */
    override fun onPause() {
        super.onPause()
        adapter.pauseBanner()
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? HomeFragment)?.currentCategory = tabBean
        adapter.autoLoop = true
        // Both steps are skipped when the adapter has no banner reference or it yields null.
        adapter.bannerRef?.get()?.run {
            isAutoLoop(true)
        }
        adapter.bannerRef?.get()?.run {
            start()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putParcelable("tabBean", tabBean)
        // -1 stands for a null index, matching the check in setupViews.
        bundle.putInt("index", index ?: -1)
    }

    override fun onStop() {
        super.onStop()
        adapter.pauseBanner()
    }
}
