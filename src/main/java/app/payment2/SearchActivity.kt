/*
 * Hosts the search screen, where a text field drives live preview requests and sortIndex switches
 * between a history and suggestion panel (0) and a tabbed pager of result fragments (1). initView
 * first runs init, which reads the launch extras and builds one SearchResultFragment per tab, then
 * wires click callbacks from the view model's stores, all of which lead to setSearchText or
 * startSearch. startSearch flips sortIndex to 1 and stores the term, while clearing the text sends
 * sortIndex back to 0, which resets every result fragment. The companion launcher packs an
 * optional keyword and hint into the intent extras.
 */
package app.payment2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.adapter.FragmentTabAdapter
import app.android.dpToPx
import app.android.setIfChanged
import app.android.setVisible
import app.android.windowController
import app.controller.BindingVariables
import app.binding3.TouchListeners
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.coroutine.launchRequest
import app.databinding.EditListBinding
import app.dialogs.BaseBindingDialog
import app.home.IoRequestConfigurator
import app.home.LaunchRequestBlock
import app.home.PreviewSearchCoroutine
import app.home.RefreshSearchHotsCoroutine
import app.home.SearchViewModel
import app.main.MainApplication
import app.payment.SearchHistory
import app.screen.state.FlexLayoutListener
import app.screen.state.FocusChangeListener
import app.screen.state.KeyEnterListener
import app.screen.state.SearchResultFragment
import com.b.R
import com.common.database.AppDatabase
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 搜索页面
 *
 * @param tabs 标签页数据，由 label 和 type 构成
 * @param historyLayoutManager 自定义 FlexboxLayoutManager，控制是否允许滚动
 * @param fragments 存放与每个 tab 对应的搜索结果 Fragment
 *
 * @method start 启动该页面，支持传入预设搜索词和占位提示
 * @method initView 设置输入框 / 点击回调 / 观察数据等
 * @method onBackPressed 如果搜索框有内容，则清空，而不是关闭页面
 * @method initQuery 观察数据逻辑：搜索关键词、网络恢复、expand 折叠状态
 * @method setSearchText 设置搜索框文本并触发搜索
 * @method startSearch 隐藏键盘，发埋点，清空焦点，触发搜索，并记录历史
 *
 * @fun getBindingVariables 返回 layout 中使用的变量 ID → 对应值
 *
 * @class SearchLauncher 单例类，包含 start 方法：快速跳转到 SearchActivity，支持初始化搜索词和占位词
 */
class SearchActivity : BaseBindingDialog<EditListBinding, SearchViewModel>(
    R.layout.activity_query, SearchViewModel::class.java,
) {
    /**
     * Each tab pairs a label, read from the profile data when the activity is constructed, with a
     * type passed to its fragment; the first type is null and the others are "TV" and "Movie".
     */
    private val tabs = arrayListOf<Pair<String, String?>>(UserCenterViewModel.instance.profileData.value.c_all to null,
        UserCenterViewModel.instance.profileData.value.c_tv_shows to "TV",
        UserCenterViewModel.instance.profileData.value.c_movies to "Movie")
    /**
     * Filled in init in the same order as tabs, so one pager position indexes both lists.
     */
    private val fragments = ArrayList<SearchResultFragment>()
    private val historyAdapterLazy = lazy {
        FragmentTabAdapter(this)
    }

    /**
     * 自定义 LayoutManager，允许根据 expanded 变量决定是否可以上下滚动。
     */
    val historyLayoutManager = object : FlexboxLayoutManager(MainApplication.inst) {
        // Vertical scrolling is allowed only while expanded is true; when it is false or unset,
        // the history chips cannot scroll.
        override fun canScrollVertically(): Boolean {
            return viewModel.expanded.value == true && super.canScrollVertically()
        }
    }.apply {
        // 设置展示方向
        flexDirection = FlexDirection.ROW
        // 设置主轴对齐方式
        justifyContent = JustifyContent.FLEX_START
    }

    /**
     * Registers this activity, the view model, the history layout manager and the shared
     * UserCenterViewModel under the numeric binding ids the layout uses.
     */
    override fun getBindingVariables(): BindingVariables? {
        val variables = BindingVariables(17, this)
        variables.addBindingParam(44, viewModel)
        variables.addBindingParam(18, historyLayoutManager)
        variables.addBindingParam(16, UserCenterViewModel.instance)
        return variables
    }

    override fun initView(savedInstanceState: Bundle?) {
        windowController().applyColor(com.common.R.color.colorWindowBackground)
        AnalyticsTracker.trackInPage("search", null)
        init()
        binding?.apply {

            // 获取焦点
            searchInput.isFocusable = true
            searchInput.requestFocus()
            // 按键监听
            searchInput.setOnKeyListener(KeyEnterListener(this@SearchActivity))
            // 焦点变化监听
            searchInput.setOnFocusChangeListener(FocusChangeListener(this@SearchActivity))
            // 唤起软件盘
            val insetsController = WindowCompat.getInsetsController(window, searchInput)
            insetsController.show(WindowInsetsCompat.Type.ime())
        }
        // A history chip moves the pager back to the first tab before searching its name; a null
        // history or name is ignored.
        viewModel.historyStore.clickListener = { _, history, _ ->
            history?.name?.let {
                binding?.emptyView?.viewPager?.setCurrentItem(0)
                setSearchText(it)
            }
        }
        viewModel.filterStore.clickListener = { _, movie, _ ->
            movie?.let {
                // The preview click is reported with the text typed so far, before setSearchText
                // replaces it with the title.
                AnalyticsTracker.trackSearch(
                    binding?.searchInput?.text?.toString(),
                    "click_preview", it.title, it.movieId
                )
                setSearchText(it.title)
            }
        }
        // 流式布局监听
        viewModel.recordStore.itemClickListener = {
            viewModel.inputText.value = it.title
            binding?.emptyView?.viewPager?.setCurrentItem(0)
            startSearch(it.title)
        }
        initQuery()
        // Value 0 shows the history panel and 1 the result pager. Going back to 0 resets each
        // fragment: reportSent is set, the empty flag is cleared and any loaded paging data is
        // replaced by an empty list, so a later search starts blank.
        viewModel.sortIndex.observe(this) {
            binding?.apply {
                if (it == 0) {
                    fragments.forEach {
                        it.reportSent = true
                        it.isEmptyLiveData.value = null
                        if (it.adapter.itemCount > 0) {
                            it.adapter.submitData(it.lifecycle, PagingData.empty())
                        }
                    }
                }
                recyclerLayout.root.setVisible(it == 0)
                emptyView.root.setVisible(it == 1)
            }
        }
    }

    /**
     * 如果有输入关键词则清空，而不是关闭页面。
     */
    override fun onBackPressed() {
        // Back closes the screen only when the text is null or blank; otherwise it clears the
        // text, which through the inputText observer returns to the history panel.
        if (viewModel.inputText.value.isNullOrBlank()) {
            super.onBackPressed()
        } else {
            viewModel.inputText.value = ""
        }
    }

    override fun onDestroy() {
        // Removes the layout listener that init added to the history list's tree observer.
        binding?.recyclerLayout?.historyRecycler?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding?.let { TouchListeners.hideKeyboard(it.searchInput.windowToken) }
    }

    private val layoutListener = FlexLayoutListener(this)

    private fun init() {
        // A keyword passed at launch is put into the field and searched only once the activity has
        // resumed.
        intent?.getStringExtra("keywords")?.let {
            lifecycleScope.launchWhenResumed {
                viewModel.inputText.value = it
                startSearch(it)
            }
        }
        viewModel.queryText.value =
            intent.getStringExtra("hintSearch") ?: UserCenterViewModel.instance.profileData.value.search_hint
        binding?.recyclerLayout?.historyRecycler?.apply {
            itemAnimator = null
            viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        if (fragments.isEmpty()) {
            tabs.forEachIndexed { _, (_, type) ->
                fragments.add(SearchResultFragment(type))
            }
            historyAdapterLazy.value.fragments = fragments
        }
        binding?.emptyView?.let {
            it.viewPager.adapter = historyAdapterLazy.value
            // With state saving off, the pager restores nothing on recreation, and
            // setCurrentItem(0, false) opens the first tab without animation.
            it.viewPager.isSaveEnabled = false
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = tabs[position].first
            }.attach()
            it.viewPager.setCurrentItem(0, false)
        }
    }

    private fun initQuery() {
        viewModel.inputText.observe(this) { key ->
            if (!key.isNullOrBlank()) {
                key.startsWith("#vip")
                // The running preview job is cancelled before a new one starts, so only the latest
                // non-blank text has a preview in flight.
                viewModel.previewJob?.cancel(null)
                viewModel.inputText.value?.takeIf { it.isNullOrBlank().not() }?.let {
                    viewModel.previewJob = viewModel.launchRequest(
                        PreviewSearchCoroutine(it), LaunchRequestBlock(viewModel)
                    )
                }
            } else {
                // Blank text returns to the history panel, stops any preview and empties the
                // preview list.
                viewModel.sortIndex.setIfChanged(0)
                viewModel.previewJob?.cancel(null)
                viewModel.videoList.value = emptyList()
            }
        }

        UserCenterViewModel.instance.networkMonitor.observe(this@SearchActivity) {
            if (it) {
                // Hot searches are refreshed when the network monitor reports true and the view
                // model still marks firstLoad.
                if (viewModel.firstLoad) {
                    viewModel.launchRequest(RefreshSearchHotsCoroutine(), IoRequestConfigurator(viewModel))
                }
            }
        }
        viewModel.expanded.observe(this) {
            binding?.recyclerLayout?.historyRecycler?.run {
                val p = layoutParams as ConstraintLayout.LayoutParams
                if (it) {
                    // A max height of 0 leaves the history list unbounded while expanded;
                    // collapsed, it is capped at 64dp. Reassigning layoutParams applies the
                    // change.
                    p.matchConstraintMaxHeight = 0
                } else {
                    p.matchConstraintMaxHeight = dpToPx(64)
                }
                layoutParams = p
            }
        }
    }

    /**
     * 设置搜索文本并刷新。
     */
    fun setSearchText(s: String) {
        viewModel.inputText.value = s
        binding?.searchInput?.apply {
            // The caret move and the search run 100 ms later on the field's message queue, after
            // the new text is in place; nothing is posted if binding is null.
            postDelayed({
                text?.let { setSelection(it.length) }
                startSearch(s)
            }, 100)
        }
    }

    /**
     * 触发查询逻辑：隐藏键盘、上报、清焦点、记录历史等
     */
    fun startSearch(s: String) {
        binding?.searchInput?.windowToken?.let { TouchListeners.hideKeyboard(it) }
        // 搜索信息上报
        AnalyticsTracker.trackSearch(s, "start", null, null)
        // pageIndex must already hold a value, since the !! throws on null; each search raises it
        // by one, for example 3 becomes 4.
        viewModel.pageIndex.value = viewModel.pageIndex.value!! + 1
        // Setting sortIndex to 1 shows the result pager through the observer in initView.
        viewModel.sortIndex.setIfChanged(1)
        binding?.searchInput?.clearFocus()
        // Each search inserts a history row holding the term and the current time in milliseconds.
        AppDatabase.instance.playbackDao().insert(
            SearchHistory(
                s, System.currentTimeMillis()
            )
        )
    }

    companion object SearchLauncher {
        fun start(context: Context, keywords: String? = null, hintSearch: String? = null) {
            // The writer built from the keyword and hint fills a fresh Bundle that becomes the
            // intent extras, which init reads back.
            SearchBundleWriter(keywords, hintSearch)
                .let { writer ->
                    val intent = Intent(context, SearchActivity::class.java)
                    val b = Bundle()
                    writer.invoke(b)
                    intent.putExtras(b)
                    startActivityWithLog(context, intent, null)
                }
        }

        fun startActivityWithLog(context: Context, intent: Intent?, options: Bundle?) {
            // A null intent is ignored; otherwise ContextCompat starts the activity with the given
            // options.
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
