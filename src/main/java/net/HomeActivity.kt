/*
 * Hosts the five bottom-navigation tabs and keeps one fragment per tab, switching between them by
 * hiding and showing rather than replacing. initView retitles the menu and rebuilds the fragment
 * cache from fragments already in the manager under main_<index> tags. It then shows the saved or
 * default tab, subscribes wrapped callbacks to the shared UserCenterViewModel and launches
 * startupCoroutine. selectedTab is the shared state: showTab reads it to find the outgoing
 * fragment, onSaveInstanceState stores it and initView reads it back. Back presses open an exit
 * dialog whose handler tears down ads, cast and billing and finishes every stacked activity before
 * ending the process.
 */
package net

import app.binding3.ActivityStack
import app.ad.AdUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationBarView
import base.BaseActivity
import app.databinding.HomeNavBinding
import app.cast.CastController
import com.alibaba.android.arouter.facade.annotation.Route
import com.b.R
import com.google.android.gms.cast.framework.CastSession
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.BillingManager
import app.config2.StartupState
import app.config2.UserCenterViewModel
import app.home.list.CategoryFragment
import app.home.list.HomeFragment
import app.home.list.LiveContainerFragment
import app.home.list.LiveMenuVisibility
import app.home.list.MineBadgeUpdater
import app.home.list.MineFragment
import app.home.list.RefreshOnTrue
import app.home.list.ShortVideoFragment
import app.home.list.ShowFilterDialog
import app.home.list.StartActivityIfNeeded
import app.home.list.VideoMenuVisibility
import app.dialog.ExitDialog
import app.android.launchInLifecycleScope
import app.android.windowController
import app.controller.LoadingViewModel
import kotlin.system.exitProcess

@Route(path = "/b/BActivity")
class HomeActivity : BaseActivity<HomeNavBinding, LoadingViewModel>(
    R.layout.activity_in, LoadingViewModel::class.java
) {
    /**
     * Index 0–4 of the visible tab; the value 0 also serves as the not-yet-restored marker that
     * initView checks.
     */
    private var selectedTab = 0
    /**
     * Maps tab index to fragment; showTab fills it lazily, and initView refills it from the
     * FragmentManager so restored fragments are reused instead of being added twice.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    override fun initView(stateSet: Bundle?) {
        // 埋点
        AnalyticsTracker.trackInPage("B", null)
        AppConfig.instance.isInB = true
        AppConfig.instance.showPlayRecord = true
        windowController().setup()

        binding?.bottomNav?.let { nav->
            nav.menu.let {menu->
                for (i in 0 until  menu.size()){
                    val item = menu.getItem(i)
                    val itemId = item.itemId
                    val t = UserCenterViewModel.instance.profileData.value
                    // Titles come from the profile data; a menu item with any other id keeps its
                    // current title.
                    item.title = when(itemId){
                        R.id.home ->t.home_tab_home
                        R.id.category ->t.home_tab_categories
                        R.id.live ->t.home_tab_live
                        R.id.video ->t.home_tab_shorts
                        R.id.mine ->t.home_tab_mine
                        else ->{
                            item.title
                        }
                    }
                }
            }
            nav.itemIconTintList = null
            // The selection is set before the listener is attached, so it does not trigger
            // showTab; the visible fragment comes from the forced showTab call below.
            nav.selectedItemId = when (selectedTab) {
                1 -> R.id.category
                2 -> R.id.live
                3 -> R.id.video
                4 -> R.id.mine
                else -> R.id.home
            }
            nav.setOnItemSelectedListener(navigationListener)
        }
        // After recreation the FragmentManager already holds the earlier tab fragments, and
        // picking them up by tag stops showTab from adding a second copy.
        supportFragmentManager.fragments.forEach {
            when(it.tag){
                "main_0"->{
                    fragmentCache[0] = it
                }
                "main_1"->{
                    fragmentCache[1] = it
                }
                "main_2"->{
                    fragmentCache[2] = it
                }
                "main_3"->{
                    fragmentCache[3] = it
                }
                "main_4"->{
                    fragmentCache[4] = it
                }
            }
        }
        // Only an instance whose selectedTab is still 0 and that has saved state takes the index
        // written by onSaveInstanceState.
        if (selectedTab == 0 && stateSet != null) {
            selectedTab = stateSet.getInt("selectedIndex")
        }
        // force is true because selectedTab may already equal the index, and showTab would
        // otherwise return before showing anything.
        showTab(selectedTab, true)
        // Each callback is wrapped in FunctionObserver, so observer equality follows the wrapped
        // function.
        UserCenterViewModel.instance.apply {
            pushEnabledLive.observe(this@HomeActivity, FunctionObserver(VideoMenuVisibility(this@HomeActivity)))
            soundEnabledLive.observe(this@HomeActivity, FunctionObserver(LiveMenuVisibility(this@HomeActivity)))
            refreshLive.observe(
                this@HomeActivity,
                FunctionObserver(StartActivityIfNeeded(this@HomeActivity))
            )
            extrasLive.observe(this@HomeActivity, FunctionObserver(ShowFilterDialog(this@HomeActivity)))
            showRedDotLive.observe(
                this@HomeActivity,
                FunctionObserver(MineBadgeUpdater(this@HomeActivity))
            )
            // Bound to this activity's lifecycle, so the observer goes with the activity.
            loadingLive.observe(this@HomeActivity, FunctionObserver(RefreshOnTrue))
        }
        // Startup work begins only after the first tab is shown; startupCoroutine adds its own
        // delays.
        launchInLifecycleScope {
            this@HomeActivity.startupCoroutine()
        }
    }

    // 底部导航：每个菜单项切换到对应标签
    private val navigationListener = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.home -> showTab(0, false)
            R.id.category -> showTab(1, false)
            R.id.live -> showTab(2, false)
            R.id.video -> showTab(3, false)
            R.id.mine -> showTab(4, false)
        }
        // Returning true lets the bar mark the tapped item as selected; an id outside the five
        // tabs is accepted without switching.
        true
    }

    override fun onBackPressed() {
        // super is not called, so Back never closes the activity directly; leaving goes through
        // the dialog and CloseAppHandler.
        ExitDialog(CloseAppHandler(this)).show(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // initView reads this back under the same key.
        outState.putInt("selectedIndex", selectedTab)
    }

    // 切换底部标签对应的Fragment，标签为 main_<index>
    @Suppress("ReplaceNotNullAssertionWithElvisReturn")
    fun showTab(index: Int, force: Boolean) {
        // Finds the outgoing fragment by the current selectedTab's tag, reuses or creates the
        // incoming one, then hides the outgoing fragment (capped at STARTED) and shows the
        // incoming one (allowed up to RESUMED) in one transaction. Only the visible tab is
        // resumed. Example: going from tab 0 to 2 for the first time finds no main_2, creates
        // LiveContainerFragment, adds it as main_2, hides main_0 and sets selectedTab to 2. Any
        // index other than 1–4 builds HomeFragment.
        if (selectedTab == index && !force) return
        val oldFragment = supportFragmentManager.fragments.firstOrNull {
            it.tag == "main_$selectedTab"
        }
        val transaction = supportFragmentManager.beginTransaction()
        val newFragment = supportFragmentManager.fragments.firstOrNull {
            it.tag == "main_$index"
        }.let { fragment->
            if (fragment == null){
                // The tag is not in the manager: the cached instance is reused if there is one,
                // otherwise a new one is created and cached, then added under main_<index>.
                transaction
                    .add(
                        R.id.homeFrameLayout,
                        fragmentCache.getOrPut(index) {
                            when (index) {
                                1 -> CategoryFragment()
                                2 -> LiveContainerFragment()
                                3 -> ShortVideoFragment()
                                4 -> MineFragment()
                                else -> HomeFragment()
                            }
                        },
                        "main_$index"
                    )
                fragmentCache[index]!!
            }else if (fragment != fragmentCache[index]){
                //替代之前的Fragment
                fragmentCache[index] = fragment
                // The cache now refers to the instance the manager holds for this tag.
                fragment
            }
            else{
                fragment
            }
        }
        transaction.run {
            // When the same tab is forced, old and new are one instance, so it is only shown and
            // resumed, never hidden.
            if (oldFragment !== newFragment && oldFragment != null) {
                setMaxLifecycle(oldFragment!!, Lifecycle.State.STARTED)
                hide(oldFragment!!)
            }
            show(newFragment!!)
            setMaxLifecycle(newFragment!!, Lifecycle.State.RESUMED)
            // commit is asynchronous, so a newly added fragment appears in
            // supportFragmentManager.fragments only once the transaction has run.
            commit()
        }
        // Updated last because the outgoing-fragment lookup above needs the previous index.
        selectedTab = index
    }

    // 退出应用：释放广告、投屏和支付连接后结束进程
    private class CloseAppHandler(private val receiver: HomeActivity) : () -> Unit {
        /**
         * Undoes setup from startupCoroutine. The loadingLive observer was added with
         * observeForever and the cast listener is not tied to a lifecycle, so both are removed by
         * hand. Billing is then closed and every activity in the stack is finished before the
         * process exits with status 0.
         */
        override fun invoke() {
            AdUtil.destroyAllAds()
            UserCenterViewModel.instance.loadingLive.removeObserver(
                StartupState.lock
            )
            CastController.getSessionManager()?.removeSessionManagerListener(
                CastController.sessionListener,
                CastSession::class.java
            )
            CastController.reset()
            BillingManager.pendingLaunch = null
            BillingManager.billingClient.endConnection()
            // Walks a snapshot, so finishing activities cannot change the list being iterated.
            ActivityStack.activities.toList().forEach {
                it.finish()
            }
            exitProcess(0)
        }
    }

    /**
     * Adapts a plain function to a LiveData Observer. equals and hashCode delegate to the
     * function, so two wrappers around equal functions are treated as the same observer.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> && this.function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }


}
