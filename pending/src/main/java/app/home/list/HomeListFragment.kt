package app.home.list

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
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
import app.coroutine.launchRequestWithDialog
import app.databinding.ViewDataBindingBase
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
 * One home tab's list. index and tabBean may arrive null and are then restored from saved state or
 * looked up in the parent HomeFragment.
 */
class HomeListFragment(var index: Int? = null, var tabBean: CategoryItem? = null) : BaseBindingFragment<ViewDataBindingBase, LoadingViewModel>(R.layout.fragment_home_list, LoadingViewModel::class.java) {
    // 加载状态
    var stat = 0
    // 通知过数据更新，下次如果登录状态改变的话，需要重新加载数据
    var needInitData: Boolean? = null
    // 请求
    var job: Job? = null
    var selectedBean: Movie? = null
    var pageType = 1
    /**
     * Banner row. The single placeholder entry lets the row render before data arrives;
     * refreshData refetches while the first entry's id is 0.
     */
    var viewTypeSection1 = Movie().apply {
        viewType = 1
        subList = arrayListOf(Movie())
    }
    var viewTypeSection2 = Movie().apply {
        viewType = 5
    }
    /**
     * Holds the preview list, filled only for tabs whose genreId is 1.
     */
    var viewTypeSection3 = Movie().apply {
        viewType = 9
    }
    var viewTypeSection4 = Movie().apply {
        viewType = 12
    }
    val isBusyLiveData = MutableLiveData<Boolean>()
    val isOfflineLiveData = MutableLiveData<Boolean>()
    val isRefreshingLiveData = MutableLiveData(false)
    val isEmptyLiveData = MutableLiveData(false)
    val displayItemsLiveData = MutableLiveData<List<Movie>>(emptyList())
    val titleChartLiveData = MutableLiveData<Spanned>()
    val adapter = HomeAdapter(index ?: 0)
    /**
     * Negative 12dp side offsets widen rows of these view types by 12dp on each side; all other
     * rows get no offset.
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
            // Non-live items with id 0 or below do nothing.
            PlayerActivity.start(requireActivity(), sg.id, playType = sg.playType, displayQuality = sg.displayQuality)
        }
    }
    /**
     * Request code 1 is matched in onActivityResult to sync the follow state back into the list.
     */
    val dayClick: (sg: Movie) -> Unit = { sg ->
        val intent = Intent(context, PreviewDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("videoId", sg.id)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }
    val itemOneClick: (item: ChartItem?) -> Unit = { item ->
        if (item != null) {
            val target = item.target
            // 根据规则进行导航
            when (item.type) {
                1 -> {
                    val id = target.toIntOrNull()
                    if (id != null) {
                        PlayerActivity.start(requireActivity(), id)
                    }
                }
                2 -> {
                    val id = target.toIntOrNull()
                    if (id != null) {
                        // Target 21 needs a login; logged-out users go to login instead.
                        if (!UserCenterViewModel.instance.isLoggedIn() && id == 21) {
                            LoginActivity.start(requireActivity())
                        } else {
                            SubjectActivity.start(id, requireContext())
                        }
                    }
                }
                3 -> SearchActivity.start(requireContext(), target)
                // The filter inherits the tab's genreId only when the item has none and the tab's
                // is 100 or more. For example, item 0 with tab 150 gives 150, and tab 5 gives 0. A
                // blank movieType is taken from the tab.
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
     * expandAdapter.
     */
    val itemFollowClick: (sg: Movie, position: Int) -> Unit = { sg, position ->
        if (UserCenterViewModel.instance.isLoggedIn()) {
            // 关注逻辑
            launchRequestWithDialog({
                followVideo(sg)
            }, onSuccess = {
                sg.isFollow = if (sg.isFollow == 1) 0 else 1
                adapter.expandAdapter.notifyItemChanged(position)
            })
        } else {
            LoginActivity.start(requireActivity())
        }
    }
    /**
     * Lazy, so the column count is read once, when binding first asks for it.
     */
    val layoutManager by lazy {
        GridLayoutManager(
            MainApplication.instance2,
            UserCenterViewModel.instance.getColumnCount()
        ).apply {
            spanSizeLookup = PreviewSpanSizeLookup(this@HomeListFragment)
        }
    }

    override fun getBindingVariables(): BindingVariables {
        val variables = BindingVariables(17, this)
        variables.add(16, UserCenterViewModel.instance)
        variables.add(3, adapter)
        variables.add(27, layoutManager)
        return variables
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Saved values apply only when the constructor left them null; -1 marks "no index".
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
                        // A null categories value still counts as resolved, which skips the cache
                        // scan. An out-of-range position throws and falls through to the scan.
                        tmpBean = viewModel.categories.value?.get(position)
                        resolved = true
                    } catch (ex: Exception) {
                    }
                }
                if (!resolved) {
                    for (pair in fragmentCache.values) {
                        // Identity match finds which cached tab entry this instance belongs to.
                        if (pair.second === this@HomeListFragment) {
                            tmpBean = pair.first as CategoryItem?
                            break
                        }
                    }
                }
            }
            tabBean = tmpBean
        }
        guidanceDialog()
        adapter.pauseBanner()
        adapter.itemClick = itemClick
        adapter.dayClick = dayClick
        adapter.itemOneClick = itemOneClick
        adapter.itemFollowClick = itemFollowClick
        binding?.rv?.addItemDecoration(spacingDecoration)
        UserCenterViewModel.instance.loginLiveData.observe(viewLifecycleOwner) {
            // needInitData holds the login state of the last successful load. A different value
            // triggers one full reload, then it is cleared.
            if (null != needInitData && it != needInitData) {
                needInitData = null
                refreshAll(true)
            }
        }
        UserCenterViewModel.instance.networkStat.observe(viewLifecycleOwner) {
            if (it) {
                refreshData()
            } else if (displayItemsLiveData.value.isNullOrEmpty()) {
                isEmptyLiveData.value = true
            }
        }
        // 上次加载未完成时重新加载
        if (stat == 1 && job?.isActive != true) {
            // stat 1 with no active job means the previous load was interrupted.
            stat = 0
            refreshData()
        }
    }

    /**
     * paramInt is the page number, 1 being the first. needShowLoading forces a request even while
     * one is running.
     */
    fun getPageList(paramInt: Int, needShowLoading: Boolean) {
        tabBean?.run {
            if (genreId == 1) {
                val needPreviewLast = paramInt == 1 || needShowLoading
                // 数据为空的时候加载， 或者指定第一页
                if (viewTypeSection3.subList.isNullOrEmpty() || needPreviewLast) {
                    launchRequestOnIO({
                        fetchPreviewList()
                    }) {
                        onSuccess = {
                            if (null != it) {
                                // A null result keeps the previous preview list.
                                viewTypeSection3.subList = it
                            }
                        }
                    }
                }
            }
        }
        // Unforced calls are dropped while loading. Once a page came back empty (stat 2), later
        // pages are blocked.
        if (stat == 1 && (!needShowLoading)) {
            isBusyLiveData.value = false
            return
        } else if (stat == 2 && paramInt > 1) {
            isBusyLiveData.value = false
            isOfflineLiveData.value = true
            return
        }
        val tmpFilterSty = tabBean ?: let {
            ToastUtils.show(UserCenterViewModel.instance.strings.value.home_data_error_please_restart)
            stat = 0
            isBusyLiveData.value = false
            return
        }
        // Only the newest request may write the list.
        job?.cancel()
        job = launchRequestOnIO({
            fetchHomeData(tmpFilterSty, paramInt)
        }) {
            onLoading = {
                stat = 1
            }
            onSuccess = {
                val videoDatas = it?.data.orEmpty()
                displayItemsLiveData.value = if (paramInt == 1) {
                    videoDatas
                } else {
                    displayItemsLiveData.value.orEmpty() + videoDatas
                }
                needInitData = UserCenterViewModel.instance.loginLiveData.value
                stat = if (videoDatas.isEmpty()) 2 else 0
            }
            onError = {
                stat = 0
                if (displayItemsLiveData.value.isNullOrEmpty()) {
                    isEmptyLiveData.value = true
                }
            }
            onCancel = {
                isBusyLiveData.value = false
            }
        }
    }

    fun getPageBanner() {
        if (null != tabBean) {
            launchRequestOnIO({
                fetchHomeBanner(tabBean?.id ?: 0)
            }) {
                onSuccess = {
                    if (!it.isNullOrEmpty()) {
                        // An empty or null response keeps the current banner.
                        viewTypeSection1.subList = it
                    }
                }
            }
        }
    }

    private fun getChartTitle() {
        if (null != tabBean) {
            launchRequestOnIO({
                fetchChartTitle(tabBean?.id ?: 0)
            }) {
                onSuccess = {
                    titleChartLiveData.value = it
                }
            }
        }
    }

    fun queryCondition() {
        // Guidance conditions load only for the first tab.
        if (null != tabBean && index == 0) {
            launchRequestOnIO({
                fetchGuidance()
            }) {
                onSuccess = {
                    UserCenterViewModel.instance.searchDatasResult.postValue(it)
                }
            }
        }
    }

    fun refreshAll(needRefresh: Boolean) {
        isEmptyLiveData.setIfChanged(false)
        getPageList(1, needRefresh)
        getPageBanner()
        getChartTitle()
        queryCondition()
    }

    /**
     * Lighter than refreshAll: the list reloads only with fewer than 2 items, and the banner only
     * while it is missing or a placeholder.
     */
    fun refreshData() {
        val list = displayItemsLiveData.value
        if ((list?.size ?: 0) < 2) {
            getPageList(1, false)
        }
        val banner = viewTypeSection1.subList
        if (banner.isNullOrEmpty() || banner[0].id == 0) {
            getPageBanner()
        }
        getChartTitle()
        queryCondition()
    }

    fun guidanceDialog() {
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
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val videoId = data.getIntExtra("videoId", 0)
                    val isFollow = data.getIntExtra("isFollow", 0)
                    // 关注
                    displayItemsLiveData.value?.firstOrNull { it.viewType == 9 }?.subList?.forEachIndexed { index, bean ->
                        if (bean.id == videoId) {
                            bean.isFollow = isFollow
                            adapter.expandAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Listeners and the adapter are detached because the fragment and its adapter outlive the
        // view.
        binding?.srl?.run {
            i0 = null
            u(null)
        }
        binding?.rv?.let {
            it.layoutManager = null
            it.adapter = null
        }
        adapter.run {
            itemClick = null
            dayClick = null
            itemOneClick = null
            itemFollowClick = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseBanner()
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? HomeFragment)?.currentTab = tabBean
        adapter.isBannerActive = true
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
        bundle.putInt("index", index ?: -1)
    }

    override fun onStop() {
        super.onStop()
        adapter.pauseBanner()
    }
}
