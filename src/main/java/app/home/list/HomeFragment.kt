/*
 * Hosts the home category tabs: a ViewPager fed by HomePagerAdapter, a linked tab layout, and a
 * drawer list whose clicks change page and close the drawer. Tabs arrive in viewModel.categories
 * and are requested when the network is online. On each non-empty tab list, cached page fragments
 * keep their instance but get their new category, and then the pager is refreshed. fragmentCache
 * is shared with HomePagerAdapter, which fills it, and both key it by page position.
 */
package app.home.list

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.home.CategoryAdapter2
import app.home.CategoryViewModel
import app.home.ListRequestConfigurator
import app.home.TabsFromServerCoroutine
import com.apkfuns.logutils.LogUtils
import com.b.BR
import com.b.R
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.coroutine.launchRequest
import app.databinding.ActivityHomeBinding
import app.android.launchInStartedScope
import app.android.postIfChanged
import app.android.setIfChanged
import model.CategoryItem

class HomeFragment : BaseBindingFragment<ActivityHomeBinding, CategoryViewModel>(R.layout.fragment_home, CategoryViewModel::class.java) {

    /** key为分类索引, value为Pair:(分类Bean, 缓存的Fragment）*/
    val fragmentCache = mutableMapOf<Int, Pair<CategoryItem, HomeListFragment>>()
    private val itemAdapter = CategoryAdapter2()
    /**
     * True until the user selects a page; while true, each non-empty tab list adds another
     * ScrollResetListener to the tab layout.
     */
    private var isFirstLoad = true
    /**
     * Makes the daily reward observer register only once, although categories can emit many times.
     */
    private var dailyRewardObserved = false
    /**
     * Lazy, so childFragmentManager is read only when setupViews first uses the adapter.
     */
    private val pagerAdapter by lazy { HomePagerAdapter(this, childFragmentManager) }
    var currentCategory: CategoryItem? = null
    val searchHint: MutableLiveData<String> = MutableLiveData()

    override fun getBindingVariables(): BindingVariables =
        BindingVariables(BR.view, this).apply {
            add(BR.vm, viewModel)
            add(BR.itemAdapter, itemAdapter)
            add(BR.userCenter, UserCenterViewModel.instance)
        }

    override fun setupViews(savedInstanceState: Bundle?) {

        binding?.apply {
            //设置列表adapter
            viewPager.adapter = pagerAdapter
            // Keeps one neighbouring page on each side alive besides the current one.
            viewPager.offscreenPageLimit = 1

            //将tab与ViewPager关联
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(pageChangeListener)
        }

        //为标签tab设置点击监听器
        itemAdapter.clickListener = { _, item, position ->
            try {
                binding?.run {
                    viewPager.setCurrentItem(position)
                    drawerLayout.closeDrawer(Gravity.END)
                }
            } catch (e: Exception) {
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //观察网络，观测到网络恢复后自动对空列表刷新处理
        lifecycleScope.launchWhenResumed {
            UserCenterViewModel.instance.networkMonitor.observe(this@HomeFragment) { isOnline ->
                viewModel.apply {
                    // Online: request tabs again on the first page or while none are loaded;
                    // offline with no tabs: only pageIndex changes, to 2.
                    if (isOnline) {
                        if (firstPage || categories.value.isNullOrEmpty())
                            launchRequest(TabsFromServerCoroutine(), ListRequestConfigurator(this))
                    } else if (categories.value.isNullOrEmpty())
                        pageIndex.setIfChanged(2)
                }
            }
            //观察后台下发的标签列表
            viewModel.categories.observe(this@HomeFragment) { tabs ->
                if (!tabs.isNullOrEmpty()) {
                    //跟缓存中列表进行对比，而不是跟列表viewModel旧值对比
                    fragmentCache.forEach {
                        try {
                            // A shorter new list makes tabs[it.key] throw; the catch logs it and
                            // that cache entry keeps its old bean. For example, cached positions 0
                            // to 4 with 3 new tabs leave positions 3 and 4 untouched.
                            val newTab = tabs[it.key]//it.key==position
                            if (newTab != it.value.first) {
                                // Skips the fragment update when the fragment already holds
                                // newTab; otherwise the update runs once that fragment is resumed.
                                if (newTab != (it.value.let { it.second }.tabBean))
                                    it.value.let { it.second }.lifecycleScope.launchWhenResumed { TabBeanUpdateCoroutine(it.value.second, newTab).invoke() }
                                fragmentCache[it.key] = Pair(newTab, it.value.second)//更新数据bean，但fragment不变
                            }
                        } catch (throwable: Throwable) {
                            LogUtils.e(throwable)
                        }
                    }

                    // Makes the pager reread its count and titles from the new categories.
                    pagerAdapter.notifyDataSetChanged()

                    if (isFirstLoad) {
                        binding?.run {
                            val listener = ScrollResetListener(this)
                            tabLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
                        }
                    }
                    viewModel.pageIndex.postIfChanged(0)
                    if (!dailyRewardObserved) {
                        dailyRewardObserved = true
                        UserCenterViewModel.instance.getDailyRewardLive().observe(this@HomeFragment, TintColorLambda(this@HomeFragment))
                    }
                }
            }

            // A warning opens the recommend dialog unless extras show_type is "2" or "3"; missing
            // extras count as neither. The warning is then set to null so it is not shown again,
            // while with show_type 2 or 3 it stays pending.
            UserCenterViewModel.instance.configLive.observe(this@HomeFragment) { warning ->
                if (warning != null) {
                    UserCenterViewModel.instance.let {
                        val value = it.extrasLive.value
                        val show_type = value?.let { map -> map["show_type"] }
                        if (show_type != "2" && show_type != "3") {
                            launchInStartedScope { RecommendDialogCoroutine(warning, this@HomeFragment).invoke() }
                            it.configLive.value = null//清空
                        }
                    }
                }
            }
        }
    }

    //解除item点击回调对本Fragment的引用
    override fun onDestroyView() {
        itemAdapter.clickListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val ac = AppConfig.instance
        val hints = ac.searchHint
        // Configured hints are '|' separated and one is picked at random, e.g. "a|b" gives a or b;
        // a blank config falls back to the profile's hint, which needs profileData loaded.
        searchHint.value = if (hints.isBlank()) UserCenterViewModel.instance.let { it.profileData.value!!.search_hint } else hints.split('|').random()
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(pagerPosition: Int, arg1: Float, arg2: Int) {
        }

        override fun onPageSelected(pagerPosition: Int) {
            // Any page selection, including one from a drawer click, stops further
            // ScrollResetListener registration.
            isFirstLoad = false
        }
    }
}
